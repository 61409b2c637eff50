/*
 * Builds one Tstorage record per purchase-order line (ebeln plus ebelp) from rows loaded with raw
 * SQL through a Hibernate session. jisuan covers all plants in one query, and newjisuan runs one
 * plant per pass. Both load the Tzmmwk020 rows of lines active in a date range, the Tzmmwk019 row
 * of each such line and the Tzmmwk0192 rate table. They group the Tzmmwk020 rows under an
 * "ebeln-ebelp" key and hand each group, its Tzmmwk019 row and its rate to finJisuan. finJisuan
 * nets quantities by bwart, and insertStor prices them and appends the result to the caller's
 * list, which is the only output.
 */
package Service.IMP.Syn;

import IxraNex.Tstorage;
import IxraNex.Tzmmwk019;
import IxraNex.Tzmmwk0192;
import IxraNex.Tzmmwk020;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.SQLQuery;
import org.hibernate.Session;

public class duizhang {

	public void jisuan(Session session, String fromdate,
			String todate, String strFactory, List list) {
		// factoryCodes returns at least one entry, because split yields one element even for an
		// empty string, so marks never leaves the IN list empty.
		List<String> factories = factoryCodes(strFactory);
		String marks = placeholders(factories.size());
		// Dots are stripped from both dates before to_date parses them as yyyy-mm-dd. The inner
		// select picks lines with a listed bwart in the range and plants. The outer join then
		// returns every Tzmmwk020 row of those lines, including rows outside the range or with
		// other codes, so finJisuan sees each line's full set of rows.
		String sql = "select * from Tzmmwk020 a,(select distinct t.ebeln,t.ebelp from Tzmmwk020 t where t.budat  between to_date(replace(?,'.',''),'yyyy-mm-dd') and to_date(replace(?,'.',''),'yyyy-mm-dd') and (t.tcode<>'MBST' or t.tcode is null) and t.bwart in ('103','101','161') and t.werks in ("
		+ marks + ")) b"
		+ " where a.ebeln=b.ebeln and a.ebelp=b.ebelp";
		SQLQuery query = session.createSQLQuery(sql);
		// Positional parameters are zero-based here: the dates take 0 and 1, and plant codes start
		// at 2, in the same order as the question marks in marks.
		query.setParameter(0, fromdate);
		query.setParameter(1, todate);
		for (int i = 0; i < factories.size(); i++) {
			query.setParameter(2 + i, factories.get(i));
		}
		List<Tzmmwk020> list020 = query.addEntity(Tzmmwk020.class).list();
		// Rows are grouped under an "ebeln-ebelp" key; map019 uses the same key format so the two
		// maps can be matched.
		Map<String, List<Tzmmwk020>> map020 = new HashMap<String, List<Tzmmwk020>>();
		List rows = new ArrayList<Tzmmwk020>();
		for (Tzmmwk020 zmmwk020 : list020) {
			rows = map020.get(zmmwk020.getEbeln() + "-" + zmmwk020.getEbelp());
			if (rows == null) {
				rows = new ArrayList<Tzmmwk020>();
				map020.put(zmmwk020.getEbeln() + "-" + zmmwk020.getEbelp(), rows);
			}
			rows.add(zmmwk020);
		}
		// The inner select is the same as above, so the Tzmmwk019 rows cover the same set of keys.
		sql = "select * from Tzmmwk019 a,(select distinct t.ebelp,t.ebeln from Tzmmwk020 t where t.budat  between to_date(replace(?,'.',''),'yyyy-mm-dd') and to_date(replace(?,'.',''),'yyyy-mm-dd') and (t.tcode<>'MBST' or t.tcode is null) and t.bwart in ('103','101','161') and t.werks in ("
		+ marks
		+ ")) b "
		+ "where a.ebelp=b.ebelp and a.ebeln=b.ebeln";
		query = session.createSQLQuery(sql);
		query.setParameter(0, fromdate);
		query.setParameter(1, todate);
		for (int i = 0; i < factories.size(); i++) {
			query.setParameter(2 + i, factories.get(i));
		}
		List<Tzmmwk019> list019 = query.addEntity(Tzmmwk019.class).list();
		Map<String, Tzmmwk019> map019 = new HashMap<String, Tzmmwk019>();
		// If two rows share a key, the later one overwrites the earlier.
		for (Tzmmwk019 ob019 : list019) {
			map019.put(ob019.getTzmmwk019PK().getEbeln() + "-"
					+ ob019.getTzmmwk019PK().getEbelp(), ob019);
		}
		sql = "select * from Tzmmwk0192";
		query = session.createSQLQuery(sql);
		List<Tzmmwk0192> list0192 = query.addEntity(Tzmmwk0192.class).list();
		// Maps mwskz to rate. A Tzmmwk019 row whose mwskz has no entry yields a null rate, and
		// insertStor then leaves the cess and taxed fields unset.
		Map<String, Double> map0192 = new HashMap<String, Double>();
		for (Tzmmwk0192 ob0192 : list0192) {
			map0192.put(ob0192.getMwskz(), ob0192.getFkbetr());
		}
		// Keys without a Tzmmwk019 row are skipped, so every finJisuan call gets a non-empty group
		// and a non-null Tzmmwk019 row.
		for (String key : map020.keySet()) {
			if (map019.get(key) != null) {
				finJisuan(map020.get(key), map019.get(key),
						map0192.get(map019.get(key).getMwskz()), list);
			}
		}
	}

	/**
	 * Splits on commas, trims each part, and strips one pair of surrounding single quotes while
	 * undoubling quotes inside. Example: "'1000', 2000" gives 1000 and 2000. Unquoted parts are
	 * kept trimmed.
	 */
	private static List<String> factoryCodes(String strFactory) {
		List<String> codes = new ArrayList<String>();
		for (String part : strFactory.split(",")) {
			String code = part.trim();
			if (code.length() >= 2 && code.startsWith("'") && code.endsWith("'")) {
				code = code.substring(1, code.length() - 1).replace("''", "'");
			}
			codes.add(code);
		}
		return codes;
	}

	/**
	 * Example: count 3 gives "?,?,?", and count 0 gives an empty string.
	 */
	private static String placeholders(int count) {
		StringBuilder marks = new StringBuilder();
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				marks.append(",");
			}
			marks.append("?");
		}
		return marks.toString();
	}

	/**
	 * Sums signed quantities by bwart, and a 103 row counts toward both consigQuantity and
	 * verifyingQuantity. taxMoney and money are passed as zero and computed in insertStor.
	 */
	public void finJisuan(List<Tzmmwk020> list020, Tzmmwk019 temp019,
			Double shuiLv, List list) {
		// Each double passes through String.valueOf before becoming a BigDecimal, so a value such
		// as 0.1 keeps its short decimal form instead of the long binary expansion that new
		// BigDecimal(double) gives.
		BigDecimal verifiedQuantity = BigDecimal.ZERO;
		BigDecimal invoiceQuantity = BigDecimal.ZERO;
		BigDecimal verifyingQuantity = BigDecimal.ZERO;
		BigDecimal recedeQuantity = BigDecimal.ZERO;
		BigDecimal consigQuantity = BigDecimal.ZERO;
		BigDecimal money = BigDecimal.ZERO;
		BigDecimal taxMoney = BigDecimal.ZERO;
		for (Tzmmwk020 zmmwk020 : list020) {
			// 当期发票数量
			if (zmmwk020.getBwart() != null) {
				if (zmmwk020.getBwart().equals("103")) {
					// Math.abs discards the stored sign, so the direction comes only from the
					// bwart code.
					consigQuantity = consigQuantity.add(new BigDecimal(String.valueOf(Math
							.abs(zmmwk020.getBpwes().doubleValue()))));
				} else if (zmmwk020.getBwart().equals("104")) {
					consigQuantity = consigQuantity.subtract(new BigDecimal(String
							.valueOf(Math.abs(zmmwk020.getBpwes()
									.doubleValue()))));
				}
				// 累计发票数量
				if (zmmwk020.getBwart().equals("101")) {
					consigQuantity = consigQuantity.add(new BigDecimal(String.valueOf(Math
							.abs(zmmwk020.getBpmng().doubleValue()))));
				} else if (zmmwk020.getBwart().equals("102")) {
					consigQuantity = consigQuantity.subtract(new BigDecimal(String
							.valueOf(Math.abs(zmmwk020.getBpmng()
									.doubleValue()))));
				}

				// 累计已退货
				if (zmmwk020.getBwart().trim().equals("124")) {
					// Codes 124 and 125 read bpwes, while 122, 161, 123 and 162 read bpmng; the
					// first two of each group add and the rest subtract.
					recedeQuantity = recedeQuantity.add(new BigDecimal(String.valueOf(Math
							.abs(zmmwk020.getBpwes().doubleValue()))));
				} else if (zmmwk020.getBwart().trim().equals("122")
						|| zmmwk020.getBwart().trim().equals("161")) {
					recedeQuantity = recedeQuantity.add(new BigDecimal(String.valueOf(Math
							.abs(zmmwk020.getBpmng().doubleValue()))));
				} else if (zmmwk020.getBwart().trim().equals("125")) {
					recedeQuantity = recedeQuantity.subtract(new BigDecimal(String
							.valueOf(Math.abs(zmmwk020.getBpwes()
									.doubleValue()))));
				} else if (zmmwk020.getBwart().trim().equals("123")
						|| zmmwk020.getBwart().trim().equals("162")) {
					recedeQuantity = recedeQuantity.subtract(new BigDecimal(String
							.valueOf(Math.abs(zmmwk020.getBpmng()
									.doubleValue()))));
				}

				// 累计已审核数量
				if (zmmwk020.getBwart() != null
						&& !zmmwk020.getBwart().equals("")) {
					if (zmmwk020.getBwart().trim().equals("103")
							|| zmmwk020.getBwart().trim().equals("106")
							|| zmmwk020.getBwart().trim().equals("125")) {
						// A 103 row was already added to consigQuantity above and is counted here
						// a second time.
						verifyingQuantity = verifyingQuantity.add(new BigDecimal(String.valueOf(Math
								.abs(zmmwk020.getBpwes().doubleValue()))));
					} else if (zmmwk020.getBwart().trim().equals("104")
							|| zmmwk020.getBwart().trim().equals("105")
							|| zmmwk020.getBwart().trim().equals("124")) {
						verifyingQuantity = verifyingQuantity.subtract(new BigDecimal(String
								.valueOf(Math.abs(zmmwk020.getBpwes()
										.doubleValue()))));
					}
				}
			}
			// Only bewtp Q rows feed verifiedQuantity, and shkzg H makes bpmng negative.
			if (zmmwk020.getBewtp() != null
					&& zmmwk020.getBewtp().trim().equals("Q")) {
				if (zmmwk020.getShkzg() != null
						&& zmmwk020.getShkzg().trim().equals("H")) {
					verifiedQuantity = verifiedQuantity.add(new BigDecimal(zmmwk020.getBpmng()
							.toString()).multiply(new BigDecimal(-1)));
				} else {
					verifiedQuantity = verifiedQuantity.add(new BigDecimal(zmmwk020.getBpmng()
							.toString()));
				}
			}
		}
		// 累计未审核数量=累计发票数量-累计已退货-累计已审核数量-累计在途数量
		invoiceQuantity = consigQuantity.subtract(recedeQuantity).subtract(verifyingQuantity)
				.subtract(verifiedQuantity);
		// Example: consigQuantity 100, recedeQuantity 10, verifyingQuantity 30 and verifiedQuantity
		// 20 give invoiceQuantity 40. list020 is never empty here, so get(0) supplies the date,
		// currency, plant and order fields.
		insertStor(list, temp019, shuiLv, list020.get(0), verifiedQuantity, taxMoney,
				invoiceQuantity, verifyingQuantity, recedeQuantity, consigQuantity, money);

	}

	/**
	 * 计算Stoage
	 * 
	 * @param list
	 */
	public static void insertStor(List list, Tzmmwk019 temp019,
			Double shuiLv, Tzmmwk020 temp, BigDecimal verifiedQuantity,
			BigDecimal taxMoney, BigDecimal invoiceQuantity, BigDecimal verifyingQuantity,
			BigDecimal recedeQuantity, BigDecimal consigQuantity, BigDecimal money) {
		// Date, currency, plant, order, item and year come from the first Tzmmwk020 row of the
		// group; spec, type, payment terms, supplier, material, company and unit come from
		// temp019.
		Tstorage storage = new Tstorage();

		// budat is formatted as yyyyMMdd, with no separators.
		storage.setConsigDate(new SimpleDateFormat("yyyyMMdd").format(temp
				.getBudat()));

		// 到货数量 累计发票数量
		storage.setConsigQuantity(consigQuantity.doubleValue());

		storage.setInvoiceQuantity(Double.valueOf(invoiceQuantity.toString()));

		storage.setMoneyType(temp.getWaers());

		// 工厂 在订单中拿
		storage.setPlant(temp.getWerks());

		storage.setPoNo(temp.getEbeln());
		// 已冲销数量 累计已退货
		storage.setRecedeQuantity(Double.valueOf(recedeQuantity.toString()));

		storage.setRowItem(temp.getEbelp());

		storage.setStrYear(temp.getGjahr());
		// 入账数量 当期发票数量
		storage.setVerifiedQuantity(verifiedQuantity.doubleValue());
		// 在检数量 累计已审核数量
		storage.setVerifingQuantity(Double.valueOf(verifyingQuantity.toString()));
		// 短测标识 订单
		storage.setSpec(temp019.getTxz01());
		// 添加类别 订单
		storage.setStrType(temp019.getEpstp());
		// 付款条件 订单
		storage.setPayCondition(temp019.getZterm());
		// 供应独代码 订单
		storage.setProviderCode(temp019.getLifnr());
		// 供应商名称 订单
		storage.setProviderName(temp019.getName1());
		// 物料号 订单
		storage.setMaterielNo(temp019.getMatnr());

		// 税码
		if (shuiLv != null) {
			storage.setCess(shuiLv.toString());
		}
		// 公司别 订单
		storage.setCompanyCode(temp019.getBukrs());

		storage.setUnit(temp019.getMeins());
		// Unit price is netpr divided by peinh, rounded HALF_DOWN to six places. Example: netpr 25
		// and peinh 10 give 2.500000. A zero peinh makes divide throw ArithmeticException.
		BigDecimal peinh = new BigDecimal(temp019.getPeinh().toString());
		BigDecimal netpr = new BigDecimal(temp019.getNetpr().toString());
		BigDecimal unitPrice = netpr.divide(peinh, 6, BigDecimal.ROUND_HALF_DOWN);

		// 单价
		storage.setUnitPrice(Double.valueOf(unitPrice.toString()));


		// The rate is added to 1, so a price of 2.5 at 0.13 gives 2.825. With no rate the taxed
		// price and amount stay unset, as the cess does.
		if (shuiLv != null) {
			BigDecimal taxunitprice = unitPrice.multiply((new BigDecimal(shuiLv.toString()).add(BigDecimal.ONE)));

			//含税单价
			storage.setTaxUnitPrice(Double.valueOf(taxunitprice.toString()));
		}

		// 金额
		money = invoiceQuantity.multiply(unitPrice);
		// The amount is invoiceQuantity times unitPrice, and for JPY, TWD and KRW it is also
		// multiplied by 100. Example: 40 at 2.5 gives 100, or 10000 in JPY.
		if (temp.getWaers().equals("JPY") || temp.getWaers().equals("TWD")
				|| temp.getWaers().equals("KRW"))
			money = money.multiply(new BigDecimal(100));
		storage.setMoney(Double.valueOf(money.toString()));
		// 含税金额
		if (shuiLv != null) {
			// The taxed amount uses the same 1 + rate factor as the taxed unit price.
			taxMoney = money.multiply((new BigDecimal(shuiLv.toString())
					.add(BigDecimal.ONE)));
			storage.setTaxMoney(Double.valueOf(taxMoney.toString()));
		}

		//把数据收工到内存中
		list.add(storage);
	}
	
	/**
	 * 以工厂进行同步操作
	 * @param session
	 * @param fromdate
	 * @param todate
	 * @param strFactory
	 */
	public void newjisuan(Session session, String fromdate,
			String todate, String strFactory, List list) {
		
		// Unlike jisuan, the parts are used exactly as split, without trimming or quote stripping,
		// and each one is bound as a single parameter.
		String[] factories = strFactory.split(",");
		
		for(String factory : factories){
			
			// Runs the same three queries as jisuan, limited to one plant per pass; the rate table
			// is reloaded on every pass, and the results for all plants accumulate in the same
			// list.
			String sql = "select * from Tzmmwk020 a,(select distinct t.ebeln,t.ebelp from Tzmmwk020 t where t.budat  between to_date(replace(?,'.',''),'yyyy-mm-dd') and to_date(replace(?,'.',''),'yyyy-mm-dd') and (t.tcode<>'MBST' or t.tcode is null) and t.bwart in ('103','101','161') and t.werks = ?) b"
					+ " where a.ebeln=b.ebeln and a.ebelp=b.ebelp";
				SQLQuery query = session.createSQLQuery(sql);
				query.setParameter(0, fromdate);
				query.setParameter(1, todate);
				query.setParameter(2, factory);
				List<Tzmmwk020> list020 = query.addEntity(Tzmmwk020.class).list();
				
				
				Map<String, List<Tzmmwk020>> map020 = new HashMap<String, List<Tzmmwk020>>();
				List rows = new ArrayList<Tzmmwk020>();
				for (Tzmmwk020 zmmwk020 : list020) {
					rows = map020.get(zmmwk020.getEbeln() + "-" + zmmwk020.getEbelp());
					if (rows == null) {
						rows = new ArrayList<Tzmmwk020>();
						map020.put(zmmwk020.getEbeln() + "-" + zmmwk020.getEbelp(), rows);
					}
					rows.add(zmmwk020);
				}
				
				
				
				sql = "select * from Tzmmwk019 a,(select distinct t.ebelp,t.ebeln from Tzmmwk020 t where t.budat  between to_date(replace(?,'.',''),'yyyy-mm-dd') and to_date(replace(?,'.',''),'yyyy-mm-dd') and (t.tcode<>'MBST' or t.tcode is null) and t.bwart in ('103','101','161') and t.werks = ?) b "
				+ "where a.ebelp=b.ebelp and a.ebeln=b.ebeln";
				query = session.createSQLQuery(sql);
				query.setParameter(0, fromdate);
				query.setParameter(1, todate);
				query.setParameter(2, factory);
				List<Tzmmwk019> list019 = query.addEntity(Tzmmwk019.class).list();

				
				Map<String, Tzmmwk019> map019 = new HashMap<String, Tzmmwk019>();
				for (Tzmmwk019 ob019 : list019) {
					map019.put(ob019.getTzmmwk019PK().getEbeln() + "-"
							+ ob019.getTzmmwk019PK().getEbelp(), ob019);
				}
				sql = "select * from Tzmmwk0192";
				query = session.createSQLQuery(sql);
				List<Tzmmwk0192> list0192 = query.addEntity(Tzmmwk0192.class).list();
				Map<String, Double> map0192 = new HashMap<String, Double>();
				for (Tzmmwk0192 ob0192 : list0192) {
					map0192.put(ob0192.getMwskz(), ob0192.getFkbetr());
				}
				for (String key : map020.keySet()) {
					if (map019.get(key) != null) {
						finJisuan(map020.get(key), map019.get(key),
								map0192.get(map019.get(key).getMwskz()), list);
					}
				}
		}
	}
	

}
