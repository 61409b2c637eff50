package Common;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

public class Excel2DBTest {

    @Test
    public void readsEachCellTypeOfTheFirstSheet() throws Exception {
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet("物料");
        HSSFRow row = sheet.createRow(0);
        row.createCell(0).setCellValue("A-100");
        row.createCell(1).setCellValue(12.75);
        row.createCell(2).setCellFormula("2*3");
        row.createCell(3).setCellValue(true);
        HSSFCellStyle dateStyle = wb.createCellStyle();
        dateStyle.setDataFormat(wb.createDataFormat().getFormat("yyyy-mm-dd"));
        Date date = new Date(1262304000000L);
        row.createCell(4).setCellValue(date);
        row.getCell(4).setCellStyle(dateStyle);
        row.createCell(5).setCellFormula("\"x\"&\"y\"");
        sheet.createRow(2).createCell(0).setCellValue("last");
        wb.createSheet("other").createRow(9);
        wb.getCreationHelper().createFormulaEvaluator().evaluateAll();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wb.write(out);

        Excel2DB excel = new Excel2DB(new ByteArrayInputStream(out.toByteArray()));

        assertEquals(3, excel.getRowNumber());
        assertEquals("A-100", excel.getCell(1, 1));
        assertEquals("12.75", excel.getCell(1, 2));
        assertEquals("12", excel.getIntegerCell(1, 2));
        assertEquals("6.0", excel.getCell(1, 3));
        assertEquals("6", excel.getIntegerCell(1, 3));
        assertEquals(" ", excel.getCell(1, 4));
        assertEquals(date.toString(), excel.getCell(1, 5));
        assertNull("text formula", excel.getCell(1, 6));
        assertNull("missing cell", excel.getCell(1, 9));
        assertEquals("last", excel.getIntegerCell(3, 1));
    }
}
