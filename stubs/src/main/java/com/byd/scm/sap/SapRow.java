// Stand-in for the SAP client library: base of the *Item classes, one row of a function's CSV file.
// A getter reads the column named as the getter without "get", in any case (getMATNR -> "matnr",
// getContractDate -> "contractdate"). Text comes as written (null if the file lacks the column);
// dates are yyyy-MM-dd (null if absent or blank).
package com.byd.scm.sap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

abstract class SapRow {

	private final Map<String, String> row;

	SapRow(Map<String, String> row) {
		this.row = row;
	}

	String text(String column) {
		return row.get(column.toLowerCase(Locale.ROOT));
	}

	Date date(String column) {
		String value = text(column);
		if (value == null || value.trim().isEmpty()) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		format.setLenient(false);
		try {
			return format.parse(value.trim());
		} catch (ParseException e) {
			throw new IllegalArgumentException("SAP stand-in: column " + column + " is not a yyyy-MM-dd date: " + value, e);
		}
	}
}
