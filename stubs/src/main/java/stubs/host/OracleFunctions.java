package stubs.host;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Stand-in for Oracle's TO_DATE in the H2 database that replaces Oracle here (registered by the
 * DataSource URL). Oracle reads each field between the value's separators, so '2020-1-5' is
 * 5 January 2020, and does not insist on the separators, so '20200101' also matches 'yyyy-mm-dd';
 * H2's own TO_DATE refuses the latter.
 */
public class OracleFunctions {

    public static Timestamp toDate(String value, String format) throws ParseException {
        if (value == null || format == null) {
            return null;
        }
        String pattern = format.toLowerCase().replace("hh24", "HH").replace("mi", "#")
                .replace("mm", "MM").replace("#", "mm");
        String digits = value.replaceAll("[^0-9]", "");
        if (!digits.equals(value)) {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            f.setLenient(false);
            return new Timestamp(f.parse(value).getTime());
        }
        String digitPattern = pattern.replaceAll("[^a-zA-Z]", "");
        if (digits.length() < digitPattern.length()) {
            digitPattern = digitPattern.substring(0, digits.length());
        }
        SimpleDateFormat f = new SimpleDateFormat(digitPattern);
        f.setLenient(false);
        return new Timestamp(f.parse(digits).getTime());
    }
}
