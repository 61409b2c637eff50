/*
 * Parses an HSSF workbook from an in-memory stream and reads cells of its first sheet as text.
 * Callers use 1-based row and column numbers, and getRowNumber gives the highest row number to
 * pass to getCell or getIntegerCell. The two readers differ only in how plain numbers and formula
 * results are printed: as a double, or truncated to an int.
 */
package Common;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * excel文件到数据库转换类，将excel文件转存到数据库中
 * 
 **/
public class Excel2DB {
	HSSFWorkbook workbook = null;

	public Excel2DB(ByteArrayInputStream is) throws IOException {
		// The whole workbook is parsed here, so a malformed stream fails at construction rather
		// than at the first read.
		workbook = new HSSFWorkbook(is);

	}

	public int getRowNumber() {
		HSSFSheet sheet = workbook.getSheetAt(0);
		// getLastRowNum is the 0-based index of the last row, so adding one gives the highest
		// 1-based row number that getCell accepts.
		return sheet.getLastRowNum() + 1;
	}

	// 取出excel中第行，第列的内容
	public String getCell(int row, int column) {
		String cellvalue = "";
		Date date;
		double number;
		HSSFSheet sheet = workbook.getSheetAt(0);
		// Row and column are shifted to 0-based. A row that does not exist makes getRow return
		// null, and the NullPointerException is thrown here, outside the try; a missing cell in an
		// existing row fails inside the try and gives null.
		HSSFCell cell = sheet.getRow(row - 1).getCell((short) (column - 1));

		try {
			int type = cell.getCellType();
			switch (type) {
			case HSSFCell.CELL_TYPE_STRING:
				// 是文本格式单元格
				cellvalue = cell.getRichStringCellValue().getString();
				break;
			case HSSFCell.CELL_TYPE_NUMERIC:
				// 是数字或时间格式单元格
				if (HSSFDateUtil.isCellDateFormatted(cell)) {
					// 是时间格式单元格，转换为字符串
					date = cell.getDateCellValue();

					// Date.toString uses the fixed EEE MMM dd HH:mm:ss zzz yyyy layout in the JVM
					// time zone, not the cell's display format.
					cellvalue = date.toString();
				} else {
					// 是数字格式单元格，转换为字符串
					number = cell.getNumericCellValue();

					// A whole number is printed with a fraction part, so 5 becomes "5.0".
					cellvalue = String.valueOf(number);
				}
				break;
			case HSSFCell.CELL_TYPE_FORMULA:
				// A formula whose result is text makes getNumericCellValue throw, and the method
				// then returns null through the catch.
				number = cell.getNumericCellValue();

				cellvalue = String.valueOf(number);
				break;
			default:
				// Blank, boolean and error cells all come back as a single space, not as an empty
				// string.
				cellvalue = " ";

			}
			return cellvalue;
		} catch (Exception e) {
			return null;
		}
	}

	// 取出excel中第行，第列的内容,数字转换为int类型的String
	public String getIntegerCell(int row, int column) {
		String cellvalue = "";
		Date date;
		Integer num;
		HSSFSheet sheet = workbook.getSheetAt(0);
		HSSFCell cell = sheet.getRow(row - 1).getCell((short) (column - 1));

		try {
			int type = cell.getCellType();
			switch (type) {
			case HSSFCell.CELL_TYPE_STRING:
				// 是文本格式单元格
				cellvalue = cell.getRichStringCellValue().getString();
				break;
			case HSSFCell.CELL_TYPE_NUMERIC:
				// 是数字或时间格式单元格
				if (HSSFDateUtil.isCellDateFormatted(cell)) {
					// 是时间格式单元格，转换为字符串
					date = cell.getDateCellValue();

					cellvalue = date.toString();
				} else {
					// 是数字格式单元格，转换为字符串
					num = new Integer((int) (cell.getNumericCellValue()));

					cellvalue = String.valueOf(num);
				}
				break;
			case HSSFCell.CELL_TYPE_FORMULA:
				num = new Integer((int) (cell.getNumericCellValue()));

				cellvalue = String.valueOf(num);
				break;
			default:
				cellvalue = " ";

			}
			return cellvalue;
		} catch (Exception e) {
			return null;
		}
	}

}
