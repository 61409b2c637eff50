// Stand-in for the SAP client library: base of the *Func classes. execute() reads the function's
// rows from CSV files in the folder named by the system property "stubs.data": the first item list
// from <simple class name>.csv (e.g. PurchaseOrderFunc.csv), a second one from
// <simple class name>.<suffix>.csv (ZMMWK_D2_019Func.Item2.csv). No property or no file: no rows.
// Filters set on the function are stored only, never applied.
package com.byd.scm.sap;

import com.byd.sap.SAP;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

abstract class SapFunction {

	private final String[] tableNames;
	private final Map<String, Object> input = new HashMap<String, Object>();
	private final Map<String, List<Map<String, String>>> tables = new HashMap<String, List<Map<String, String>>>();
	/** -1 until execute() has run, 0 after. */
	private int returnValue = -1;

	/** tableNames: "" for the first item list, a suffix such as "Item2" for a further one. */
	SapFunction(SAP sap, String... tableNames) {
		this.tableNames = tableNames.length == 0 ? new String[] { "" } : tableNames;
	}

	void set(String name, Object value) {
		input.put(name, value);
	}

	public void execute() {
		tables.clear();
		for (String table : tableNames) {
			String fileName = getClass().getSimpleName() + (table.isEmpty() ? "" : "." + table) + ".csv";
			tables.put(table, readCsv(fileName));
		}
		returnValue = 0;
	}

	public int getReturnValue() {
		return returnValue;
	}

	/** The rows of the given table as items; empty before execute(). */
	<T> List<T> items(String table, Function<Map<String, String>, T> item) {
		List<T> list = new ArrayList<T>();
		List<Map<String, String>> rows = tables.get(table);
		if (rows != null) {
			for (Map<String, String> row : rows) {
				list.add(item.apply(row));
			}
		}
		return list;
	}

	/**
	 * Reads a CSV file (header row, comma separated, fields optionally in double quotes with ""
	 * for a quote, UTF-8) into one map per row, keyed by the lower-cased header names.
	 */
	private static List<Map<String, String>> readCsv(String fileName) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		String dir = System.getProperty("stubs.data");
		if (dir == null) {
			return rows;
		}
		File file = new File(dir, fileName);
		if (!file.isFile()) {
			return rows;
		}
		String text;
		try {
			text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException("SAP stand-in: cannot read " + file, e);
		}
		if (text.startsWith("\uFEFF")) {
			text = text.substring(1);
		}
		List<List<String>> records = new ArrayList<List<String>>();
		List<String> record = new ArrayList<String>();
		StringBuilder cell = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (quoted) {
				if (c != '"') {
					cell.append(c);
				} else if (i + 1 < text.length() && text.charAt(i + 1) == '"') {
					cell.append('"');
					i++;
				} else {
					quoted = false;
				}
			} else if (c == '"') {
				quoted = true;
			} else if (c == ',') {
				record.add(cell.toString());
				cell.setLength(0);
			} else if (c == '\r' || c == '\n') {
				if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
					i++;
				}
				record.add(cell.toString());
				cell.setLength(0);
				records.add(record);
				record = new ArrayList<String>();
			} else {
				cell.append(c);
			}
		}
		if (cell.length() > 0 || !record.isEmpty()) {
			record.add(cell.toString());
			records.add(record);
		}
		List<String> header = null;
		for (List<String> r : records) {
			if (r.size() == 1 && r.get(0).trim().isEmpty()) {
				continue; // blank line
			}
			if (header == null) {
				header = new ArrayList<String>();
				for (String name : r) {
					header.add(name.trim().toLowerCase(Locale.ROOT));
				}
				continue;
			}
			Map<String, String> row = new HashMap<String, String>();
			for (int j = 0; j < header.size(); j++) {
				row.put(header.get(j), j < r.size() ? r.get(j) : "");
			}
			rows.add(row);
		}
		System.out.println("SAP stand-in: " + rows.size() + " rows from " + file);
		return rows;
	}
}
