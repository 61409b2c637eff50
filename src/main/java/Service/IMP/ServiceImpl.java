/*
 * Provides local, stateless queries and updates for roles and permissions, organizations, menu
 * resources, purchase orders, delivery plans, prices, storage rows and account approval. Most
 * paged searches build a query string and a list of positional values side by side, adding each
 * clause and its value together so placeholder order matches value order. They then hand both to
 * findObjects with roles and mapParam, the same inputs DataFilter.sqlAddFilter takes where it is
 * called directly. The tree builders use the shared fields resmap and map as id caches, which
 * buildResourceNemnu and genOrgXML reset before each build. The sync methods split comma-separated
 * plant or company codes into input objects for a new SynFun, and financeCompute deletes a
 * factory's storage rows before regenerating and inserting them.
 */
package Service.IMP;

import Common.sendMessage;

import IxraNex.TFile;
import IxraNex.TMaterialType;
import IxraNex.TMateriel;
import IxraNex.TMaterielDetail;
import IxraNex.TMaterielDetailPK;
import IxraNex.TMouldState;
import IxraNex.TNewTechnology;
import IxraNex.TOrganize;
import IxraNex.TPO;
import IxraNex.TPopedom;
import IxraNex.TResource;
import IxraNex.TRole;
import IxraNex.TRolePopedom;
import IxraNex.TSendAbout;
import IxraNex.TSynchronization;
import IxraNex.TUserRole;
import IxraNex.TUsers;
import IxraNex.Taccount;
import IxraNex.Taccountchecker;
import IxraNex.Taccounttemplet;
import IxraNex.Tstorage;
import IxraNex.Tuseraccount;
import IxraNex.Tzmmwk019;
import IxraNex.Tzmmwk0192;
import IxraNex.Tzmmwk020;
import IxraNex.Tzmmwk021;
import IxraNex.Tzmmwk021PK;
import IxraNex.Tzmmwk022;
import IxraNex.Tzmmwk022PK;

import Service.IMP.Syn.SynFun;
import Service.IMP.Syn.duizhang;
import Service.Interface.IService;
import Service.Interface.IServiceA;

import byd.barcode.message.Receiver;

import com.byd.sap.SAP;
import com.byd.scm.sap.BOMTraceFunc;
import com.byd.scm.sap.BOMTraceItem;
import com.byd.scm.sap.CompanyInput;
import com.byd.scm.sap.FactoryInput;
import com.byd.scm.sap.MaterialReqFunc;

import dataFilter.DataFilter;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.jms.JMSException;
import javax.naming.NamingException;
import javax.persistence.Query;

import org.dom4j.DocumentException;
import org.hibernate.Session;

@Stateless(name = "ServiceImpl", mappedName = "ServiceImpl")
@Local(IService.class)
public class ServiceImpl extends FindObject implements IService, Serializable {

	static {
		// Runs once when the class is initialized, before any instance serves a call, so the
		// receiver is started once per class loading rather than once per bean instance.
		Receiver.startReceive();
	}

	/**
	 * Returns the single mould state matching both the id and the supplier code; getSingleResult
	 * throws when no row or more than one row matches, and that exception is not caught here.
	 */
	public TMouldState SearchMouldState(Integer idxId, String suppCode) {
		String sql = "from TMouldState t where t.idxID=? and t.providerCode.idxProviderCode=?";
		Query query = em.createQuery(sql);
		query.setParameter(1, idxId).setParameter(2, suppCode);
		return (TMouldState) query.getSingleResult();
	}

	/**
	 * Deletes by primary key, but a missing row and any failure in the lookup or the removal are
	 * swallowed, so the caller gets no signal whether a row was deleted.
	 */
	public void DeleteMouldStatus(Integer idxId) {
		TMouldState mouldState = null;
		try {
			mouldState = em.find(TMouldState.class, idxId);
		} catch (Exception exception) {
		}
		if (mouldState != null) {
			try {
				em.remove(mouldState);
			} catch (Exception exception) {
			}
		}
	}

	public TRole SearchRole(Integer roleId) {
		return em.find(TRole.class, roleId);
	}

	public List SearchRoles() {
		return em.createQuery("from TRole").getResultList();
	}
	public void AddRole(TRole role){
		em.persist(role);
	}
	public void DeleteRole(Integer roleId){
		TRole role=em.find(TRole.class, roleId);
		// The null check keeps an unknown role id from reaching the remove call.
		if(role!=null){
			em.remove(role);
		}
	}
	public void UpdateRole(TRole role){
		em.merge(role);
	}
	
	/**
	 * Lists the role's permission links sorted by module name; a failing query prints the role id
	 * and returns null instead of an empty list.
	 */
	public List SearchRolePopedom(Integer roleId) {
		String strSql = "select RolePopedom from TRolePopedom RolePopedom where RolePopedom.roleId.idxID=? order by RolePopedom.popedomId.modelName asc";
		Query quer = em.createQuery(strSql);
		quer.setParameter(1, roleId);
		try {
			return quer.getResultList();
		} catch (Exception e) {
			System.out.println("no TRolePopedom:roleId=" + roleId);
			return null;
		}

	}

	/**
	 * Ids arrive as strings, so Integer.valueOf throws NumberFormatException on non-numeric input
	 * before any delete runs.
	 */
	public void DeleteRolePop(String roleId, String popId) {
		String strSql = "delete from TRolePopedom RolePopedom where RolePopedom.roleId.idxID=? and RolePopedom.popedomId.idxID=?";
		Query quer = em.createQuery(strSql);
		quer.setParameter(1, Integer.valueOf(roleId));
		quer.setParameter(2, Integer.valueOf(popId));
		quer.executeUpdate();
	}

	/**
	 * Adds one link per permission id and skips pairs that already exist, so resubmitting ids that
	 * are already linked adds nothing. The role is read again on every pass. A non-numeric id
	 * throws and stops the loop, but links persisted for earlier ids in the array stay.
	 */
	public void AddRolePop(Integer roleId, String[] popIdStringArray) {
		for (String popId : popIdStringArray) {
			TRole role = em.find(TRole.class, roleId);
			TPopedom pop = em.find(TPopedom.class, Integer.valueOf(popId));
			TRolePopedom rolePop = new TRolePopedom(role, pop);

			// SearchRolePop returns null both when no link exists and when its query fails, and
			// either case leads to a new link being persisted.
			TRolePopedom oldRolePop = SearchRolePop(roleId, Integer
					.valueOf(popId));
			if (oldRolePop == null) {
				em.persist(rolePop);
			}
		}
	}

	/**
	 * getSingleResult throws on zero matches and also on several; both are caught, printed with
	 * the two ids and turned into null.
	 */
	public TRolePopedom SearchRolePop(Integer roleId, Integer popId) {

		try {
			String strSql = "select RolePopedom from TRolePopedom RolePopedom where RolePopedom.roleId.idxID=? and RolePopedom.popedomId.idxID=?";
			Query quer = em.createQuery(strSql);
			quer.setParameter(1, roleId);
			quer.setParameter(2, popId);

			return (TRolePopedom) quer.getSingleResult();
		} catch (Exception e) {
			System.out.println("no TRolePopedom:roleId=" + roleId
					+ ";popedomId=" + popId);
			return null;
		}

	}

	/**
	 * Returns the users holding the role, ordered by their department name; a failing query yields
	 * null rather than an empty list.
	 */
	public List<TUserRole> SearchRoleUser(Integer roleId) {
		String strSql = "select UserRole from TUserRole UserRole where UserRole.roleId.idxID=? order by UserRole.userId.deptId.deptName asc";
		Query quer = em.createQuery(strSql);
		quer.setParameter(1, roleId);
		try {
			return quer.getResultList();
		} catch (Exception e) {
			System.out.println("no TUserRole:roleId=" + roleId);
			return null;
		}

	}

	public List SearchUserRole(Integer userId) {
		String strSql = "select UserRole from TUserRole UserRole where UserRole.userId.idxID=?";
		Query quer = em.createQuery(strSql);
		quer.setParameter(1, userId);
		try {
			return quer.getResultList();
		} catch (Exception e) {
			System.out.println("no TUserRole:userId=" + userId);
			return null;
		}

	}

	/**
	 * Uses the same string-to-Integer conversion as DeleteRolePop, so a non-numeric id throws
	 * before the delete runs.
	 */
	public void DeleteRoleUser(String userId, String roleId) {
		String strSql = "delete from TUserRole UserRole where UserRole.userId.idxID=? and UserRole.roleId.idxID=?";
		Query quer = em.createQuery(strSql);
		quer.setParameter(1, Integer.valueOf(userId));
		quer.setParameter(2, Integer.valueOf(roleId));
		quer.executeUpdate();
	}

	/**
	 * Works like AddRolePop for a single user: the link is persisted only when SearchRoleUser
	 * finds no existing pair.
	 */
	public void AddRoleUser(Integer roleId, Integer userId) {

		TRole role = em.find(TRole.class, roleId);
		TUsers user = em.find(TUsers.class, userId);
		TUserRole roleUser = new TUserRole(role, user);// 判断主键相同时候，不保存数据。
		TUserRole oldRoleUser = SearchRoleUser(roleId, userId);
		if (oldRoleUser == null) {
			em.persist(roleUser);
		}
	}

	public TUserRole SearchRoleUser(Integer roleId, Integer userId) {
		try {
			String strSql = "select UserRole from TUserRole UserRole where UserRole.roleId.idxID=? and UserRole.userId.idxID=?";
			Query quer = em.createQuery(strSql);
			quer.setParameter(1, roleId);
			quer.setParameter(2, userId);

			return (TUserRole) quer.getSingleResult();
		} catch (Exception e) {
			System.out.println("no TUserRole:roleId=" + roleId + ";userId="
					+ userId);
			return null;
		}

	}

	/**
	 * Binds providerCode as the only positional value; findObjects receives the role list,
	 * mapParam and the paging strings along with it.
	 */
	public Map searchProviderMateriel(List<String> roles, Map mapParam,
			String strCurrentPage, String strPageSize, String providerCode) {
		List stringlist = new ArrayList();
		String strSql = "select proMat from TProviderMateriel proMat where proMat.providerCode.idxProviderCode=?";

		stringlist.add(providerCode);

		return findObjects(true, roles, mapParam, strSql, stringlist,
				strCurrentPage, strPageSize);
	}

	// 按id找组织
	public TOrganize searchOrganize(Integer intId) {
		// A null id returns null without a lookup.
		if (intId == null) {
			return null;
		}

		return em.find(TOrganize.class, intId);

	}

	// 按deptCode找组织
	public TOrganize searchOrganize(String deptCode) {

		// Looks up an organization by department code; zero or several matches are caught, printed
		// and returned as null.
		String strSql = "select org from TOrganize org where org.deptCode=?";
		Query quer = em.createQuery(strSql);
		quer.setParameter(1, deptCode);
		try {
			return (TOrganize) quer.getSingleResult();
		} catch (Exception e) {
			System.out.println("no TOrganize:deptCode=" + deptCode);
			return null;
		}

	}

	/**
	 * Selects POs with sapState 'X' whose remindTime equals the given string exactly; a query
	 * failure yields null.
	 */
	public List searchBPo(String strRemindTime) {
		String strSql = "from TPO po where po.sapState='X' and po.remindTime=?";
		Query quer = em.createQuery(strSql);
		quer.setParameter(1, strRemindTime);
		try {
			return quer.getResultList();
		} catch (Exception e) {
			System.out.println("no TPO:sapState='X' and remindTime="
					+ strRemindTime);
			return null;
		}
	}

	public List SearchSynchronization(String functionName) {
		String strSql = "from TSynchronization syn where syn.functionName=?";
		Query quer = em.createQuery(strSql);
		quer.setParameter(1, functionName);
		try {
			return quer.getResultList();
		} catch (Exception e) {
			System.out.println("no TSynchronization:functionName="
					+ functionName);
			return null;
		}
	}

	public Map SearchSynchronizations(List<String> roles, Map mapParam,
			String strCurrentPage, String strPageSize) {
		// The constant 1=1 condition gives the query a where clause that later conditions can
		// extend with a leading and.
		String sql = "from TSynchronization syn where 1=1";
		return findObjects(true, roles, mapParam, sql, strCurrentPage,
				strPageSize);
	}

	public TSynchronization SearchTSynchronization(String idxID) {
		String strSql = "from TSynchronization syn where syn.idxID=?";
		Query quer = em.createQuery(strSql);
		quer.setParameter(1, Integer.valueOf(idxID));
		try {
			return (TSynchronization) quer.getSingleResult();
		} catch (Exception e) {
			System.out.println("no TSynchronization:idxID=" + idxID);
			return null;
		}
	}

	/**
	 * Returns the row with the lowest idxID for the function name. An empty result makes get(0)
	 * throw, which the catch turns into null.
	 */
	public TSynchronization SearchTSynchronization1(String functionName) {
		String strSql = "from TSynchronization syn where syn.functionName=? order by syn.idxID asc";
		Query quer = em.createQuery(strSql);
		quer.setParameter(1, functionName);
		try {

			return (TSynchronization) quer.getResultList().get(0);
		} catch (Exception e) {
			System.out.println("no TSynchronization:functionName="
					+ functionName);
			return null;
		}
	}

	// 查询用户的权限代码
	public String getUserPopedom(Long userId) {
		// Collects the distinct permission codes across all roles of the user. The Long id is
		// converted through its text to Integer, so a value outside the int range throws
		// NumberFormatException.
		String strSql = "select distinct gr.popedomId.popedomCode from TUserRole ug,TRolePopedom gr where gr.roleId = ug.roleId and ug.userId.idxID=?";
		Query quer = em.createQuery(strSql);
		quer.setParameter(1, Integer.valueOf(String.valueOf(userId)));
		List list = quer.getResultList();

		// Turns the list's text form into a comma-terminated string: codes A and B print as "[A,
		// B]" and become "A, B,", while an empty list gives ",".
		String str = list.toString();
		str = str.replace("[", "");
		str = str.replace("]", ",");
		return str;
	}

	/**
	 * resmap is reset so that getResById cannot serve rows cached by an earlier build. An empty
	 * resource list, or one with no top-level row, returns an empty list instead of a menu.
	 */
	public List buildResourceNemnu(String language) {
		XMLTrees tree = null;
		resmap = new HashMap();
		List list = SearchResources();
		if (!list.isEmpty())
			tree = this.genxmlres(language, list);

		if (tree != null)
			return tree.buildTreeMenu();
		else
			return new ArrayList();

	}

	public List SearchResources() {
		// Ordering by orderBy and then idxID fixes the order in which genxmlres visits rows, and
		// so the order in which top-level items are attached to the root.
		return em
				.createQuery(
						"select res from TResource res where 1=1 order by res.orderBy asc,res.idxID asc")
				.getResultList();
	}

	/**
	 * Builds a menu tree in one pass over the resources. A local map from resource id to element
	 * lets a parent's element be created early, when a child is visited first, and then be reused
	 * when the parent's own row is reached. Elements are named "A" plus the id, so id 12 becomes
	 * "A12". They carry uid, http and role, and carry name only for "zh".
	 */
	public XMLTrees genxmlres(String language, List list) {

		Map map = new HashMap();

		XMLTrees tree = null;
		Iterator iterator = list.iterator();
		do {
			if (!iterator.hasNext())
				break;
			TResource item = (TResource) iterator.next();
			// Both lookups use the local map keyed by resource id, so an element made earlier,
			// whether as a parent placeholder or for this very row, is reused instead of
			// duplicated.
			Ielement p = (Ielement) map.get(item.getParentId());
			Ielement elm = (Ielement) map.get(item.getIdxID());
			// When the parent has no element yet, it is built from the parent's row, found through
			// getResById, and registered in the map. For a top-level row the parent id is null,
			// getResById returns null, and p stays null.
			if (p == null) {
				TResource pitem = getResById(list, item.getParentId());
				if (pitem != null) {
					p = new Element();
					p.setName((new StringBuilder("A")).append(
							pitem.getIdxID()).toString());
					// Only the "zh" language sets the name attribute; for any other language the
					// element is built without a name.
					if (language.equals("zh"))
						p.setAttrbite("name", Constants.XMLEncode(pitem
								.getResourceName()));
					p.setAttrbite("uid", String.valueOf(pitem.getIdxID()));
					p.setHttp(pitem.getHttp());
					// getPopedomId().getPopedomCode() is read without a null check, so every
					// resource that is visited must carry a permission.
					p.setRole(pitem.getPopedomId().getPopedomCode());
					map.put(pitem.getIdxID(), p);
				}
			}

			if (elm == null) {
				elm = new Element();
				elm.setName((new StringBuilder("A")).append(item.getIdxID())
						.toString());
				if (language.equals("zh"))
					elm.setAttrbite("name", Constants.XMLEncode(item
							.getResourceName()));
				elm.setAttrbite("uid", String.valueOf(item.getIdxID()));
				elm.setHttp(item.getHttp());
				elm.setRole(item.getPopedomId().getPopedomCode());
			}

			elm.setParent(p);

			// Top-level rows hang under one synthetic root, created at the first top-level row,
			// and the root's role is copied from that first row. When no row has a null parent id,
			// tree stays null.
			if (item.getParentId() == null) {
				if (tree == null) {
					String treename = "资源列表";

					Ielement root = new Element();
					tree = new XMLTrees();
					tree.setTreeRoot(root);
					root.setName(treename);
					root.setRole(item.getPopedomId().getPopedomCode());
				}
				tree.getTreeRoot().setChild(elm);
			}
			// Registers the element only when it was newly created here; a placeholder made
			// earlier as some child's parent is already in the map.
			if (map.get(item.getIdxID()) == null)
				map.put(item.getIdxID(), elm);
		} while (true);
		map = null;
		return tree;
	}

	/**
	 * Finds a resource by linear scan and caches each hit in resmap; misses are not cached, so an
	 * absent id is rescanned on every call. Ids are compared by their text, so id 7 matches a row
	 * whose idxID prints as "7".
	 */
	public TResource getResById(List list, Integer id) {
		if (id == null) {
			return null;
		}
		if (resmap == null)
			resmap = new HashMap();
		if (resmap.get(id) == null) {
			Iterator iterator = list.iterator();
			do {
				if (!iterator.hasNext())
					break;
				TResource item = (TResource) iterator.next();
				if (String.valueOf(item.getIdxID()).equals(String.valueOf(id))) {
					resmap.put(item.getIdxID(), item);
					return item;
				}
			} while (true);
			return null;
		} else {
			return (TResource) resmap.get(id);
		}
	}

	/**
	 * Reads plant codes from the filter configs of the user's data roles, restricted to the
	 * filter-name literal in the query. When there are none it falls back to every non-null
	 * organization deptCode. Each code is wrapped in a new TOrganize that has only deptCode set.
	 */
	public List<TOrganize> getPlantByUser(String userCode) {
		String sql = "select t.filterValue from TFilterConfig t where t.roleId in (select a.dataRoleId from Tuserdatarole a where a.userId=?) and t.filterName='工厂代码'";

		Query query = em.createQuery(sql);
		query.setParameter(1, userCode);
		// The list's text form, for example "[1000, 2000]", has its brackets stripped below and is
		// then split on commas. trim removes the space after each comma, and a value that itself
		// contains a comma would be split in two.
		String strPlants = query.getResultList().toString();
		if (strPlants.equals("[]")) {
			sql = "select t.deptCode from TOrganize t where t.deptCode is not null order by deptCode";
			query = em.createQuery(sql);
			strPlants = query.getResultList().toString();
		}
		// When the fallback query is empty as well, the stripped text has no characters, and split
		// then returns one empty element, so the list still holds one TOrganize.
		strPlants = strPlants.substring(1, strPlants.length() - 1);
		String strarr[] = strPlants.split(",");
		List list = new ArrayList();
		for (Object ob : strarr) {
			TOrganize org = new TOrganize();
			org.setDeptCode(((String) ob).trim());
			list.add(org);
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public List<TOrganize> getAllOrg(Boolean disAll) {
		String querystring = "from TOrganize t where t.parentId is null or t.parentId=0 order by t.deptCode asc";
		Query query = em.createQuery(querystring);
		TOrganize org = (TOrganize) query.getSingleResult();
		if (disAll) {
			querystring = "from TOrganize t where t.parentId=?";
		} else {
			querystring = "from TOrganize t where t.parentId=? and (t.isdis is null or t.isdis='')";
		}
		query = em.createQuery(querystring);
		query.setParameter(1, org.getIdxID());
		List list = query.getResultList();
		List orgList = new ArrayList();
		for (Object ob : list) {
			List plants = new ArrayList();
			List temporg = new ArrayList();
			List remOrgList = new ArrayList();
			// getPlants takes a list of parents, so the single child is wrapped to collect its
			// whole subtree.
			temporg.add(ob);
			getPlants(temporg, plants, disAll);
			TOrganize oborg = (TOrganize) ob;
			for (Object ob1 : plants) {
				TOrganize oborg1 = (TOrganize) ob1;
				// Rows with a code are kept. Blank ones are gathered and removed after the loop,
				// because removing from plants while the for-each walks it would throw
				// ConcurrentModificationException.
				if (oborg1.getDeptCode() != null
						&& !oborg1.getDeptCode().equals("")) {
					continue;
				} else {
					remOrgList.add(ob1);
				}
			}
			plants.removeAll(remOrgList);
			oborg.setPlants(plants);
			orgList.add(oborg);
		}
		return orgList;
	}

	/**
	 * Appends the children of each org to plants and recurses into them, issuing one query per
	 * visited org; the recursion depth equals the depth of the organization tree.
	 */
	private void getPlants(List list, List plants, Boolean disAll) {
		for (Object ob : list) {
			TOrganize org = (TOrganize) ob;
			String querystring;
			if (disAll) {
				querystring = "from TOrganize t where t.parentId=?";
			} else {
				querystring = "from TOrganize t where t.parentId=? and (t.isdis is null or t.isdis='')";
			}
			Query query = em.createQuery(querystring);
			query.setParameter(1, org.getIdxID());
			List tempList = query.getResultList();
			plants.addAll(tempList);
			getPlants(tempList, plants, disAll);
		}
	}

	/**
	 * usercode is not used; the call goes straight to the two-argument overload.
	 */
	public XMLTrees genOrgXML(List<String> roles, Map mapParam, String usercode)
			throws SQLException {
		return genOrgXML(roles, mapParam);
	}

	public XMLTrees genOrgXML(List<String> roles, Map mapParam)
			throws SQLException {
		String querystring = "select org from TOrganize org where 1=1 order by org.idxID asc";
		// DataFilter.sqlAddFilter adds the role-based restriction to the query text before it
		// runs.
		querystring = DataFilter.sqlAddFilter(querystring, roles, mapParam);
		// Resets the shared map field, which getObjectById uses as its row cache, so rows from an
		// earlier call are not reused.
		map = new HashMap();

		List list = em.createQuery(querystring).getResultList();

		if (!list.isEmpty()) {
			return genxmlobj(list);
		}
		return null;
	}

	/**
	 * Applies the same one-pass tree algorithm as genxmlres to organizations, named by deptName.
	 * The local map declared here holds elements and hides the field map, which still serves as
	 * getObjectById's row cache.
	 */
	public XMLTrees genxmlobj(List list) {

		Map map = new HashMap();

		XMLTrees tree = null;

		Iterator iterator = list.iterator();
		do {
			if (!iterator.hasNext())
				break;
			TOrganize item = (TOrganize) iterator.next();
			Ielement p = (Ielement) map.get(item.getParentId());
			Ielement elm = (Ielement) map.get(item.getIdxID());
			if (p == null) {
				// getObjectById takes a Long, so the Integer parent id is widened; a null parent
				// id passes null, which returns null and leaves p empty for top-level rows.
				Long logTemp = null;
				Integer intTemp = item.getParentId();
				TOrganize pitem;
				if (intTemp == null) {
					pitem = (TOrganize) getObjectById(list, logTemp);
				} else {
					pitem = (TOrganize) getObjectById(list, item.getParentId()
							.longValue());
				}
				if (pitem != null) {
					p = new Element();
					p.setName((new StringBuilder("A")).append(
							pitem.getIdxID()).toString());
					p.setAttrbite("name", Constants.XMLEncode(pitem
							.getDeptName()));
					p.setAttrbite("uid", String.valueOf(pitem.getIdxID()));
					map.put(pitem.getIdxID(), p);
				}
			}
			if (elm == null) {
				elm = new Element();
				elm.setName((new StringBuilder("A")).append(item.getIdxID())
						.toString());
				elm.setAttrbite("name", Constants.XMLEncode(item.getDeptName()));
				elm.setAttrbite("uid", String.valueOf(item.getIdxID()));
			}
			elm.setParent(p);
			// Top-level organizations are attached under one synthetic root, created at the first
			// of them; unlike the resource tree, this root gets no role.
			if (item.getParentId() == null) {
				if (tree == null) {
					String treename = "组织列表";
					Ielement root = new Element();
					tree = new XMLTrees();
					tree.setTreeRoot(root);
					root.setName(treename);
				}
				tree.getTreeRoot().setChild(elm);
			}
			if (map.get(item.getIdxID()) == null)
				map.put(item.getIdxID(), elm);
		} while (true);
		map = null;
		return tree;
	}

	// 按id找组织
	public Object getObjectById(List list, Long id) {
		if (id == null) {
			return null;
		}
		if (map == null)
			map = new HashMap();
		if (map.get(id) == null) {
			Iterator iterator = list.iterator();
			do {
				if (!iterator.hasNext())
					break;
				TOrganize item = (TOrganize) iterator.next();
				if (String.valueOf(item.getIdxID()).equals(String.valueOf(id))) {
					map.put(item.getIdxID(), item);
					return item;
				}
			} while (true);
			return null;
		} else {
			return map.get(id);
		}
	}

	/**
	 * Deletes an organization together with its whole subtree, depth first, so every child is
	 * removed before its parent. Users of each deleted organization are kept, with their
	 * department cleared and merged through updateAll.
	 */
	public void deleteAllOrg(Integer pid) {
		List list = this.findOrgchilds(pid);

		String strSql = "select u from TUsers u where u.deptId.idxID=?";
		Query quer = em.createQuery(strSql);
		quer.setParameter(1, pid);

		List ulist = quer.getResultList();
		if (!ulist.isEmpty()) {
			Iterator iterator = ulist.listIterator();
			do {
				if (!iterator.hasNext()){
					break;
				}
				TUsers u = (TUsers) iterator.next();
				// Users are not deleted: their department is set to null, and updateAll stores the
				// change.
				u.setDeptId(null);
			} while (true);
			this.updateAll(ulist);
		}

		// Both branches end by removing pid; the non-empty branch first recurses into each child
		// so the whole subtree goes before the parent.
		if (list.isEmpty()) {
			TOrganize org = em.find(TOrganize.class, pid);
			em.remove(org);
		} else {
			Iterator iterator = list.listIterator();
			do {
				if (!iterator.hasNext())
					break;
				TOrganize org = (TOrganize) iterator.next();
				this.deleteAllOrg(org.getIdxID());
			} while (true);
			TOrganize org = em.find(TOrganize.class, pid);
			em.remove(org);
		}

	}

	/**
	 * Returns the direct children of an organization, or null when the query fails.
	 */
	private List findOrgchilds(Integer id) {
		String strSql = "select org from TOrganize org where org.parentId=?";
		Query quer = em.createQuery(strSql);
		quer.setParameter(1, id);
		try {
			return quer.getResultList();
		} catch (Exception e) {
			System.out.println("no TOrganize:parentId=" + id);
			return null;
		}

	}

	// 删除某一实例数据
	public void delete(Object obj) {
		// Merges the object and removes the instance that merge returns; any failure is only
		// printed and the call returns normally.
		try {
			em.remove(em.merge(obj));
		} catch (Exception e) {
			System.out.println("delete object error!");
		}
	}

	// 删除帮助文件
	public void deleteHelpFile(List<String> roles, Map mapParam, String idxID)
			throws SQLException {

		// Looks the file up by idxID alone, and an empty result, whose text form is "[]", returns
		// without deleting anything.
		List filelist = searchTFile(roles, mapParam, null, null, null, idxID);
		TFile file = null;
		if (filelist.toString().equals("[]")) {
			return;
		}
		file = (TFile) filelist.get(0);
		em.remove(file);
	}

	/**
	 * Merges each object on its own. A RuntimeException for one object is swallowed so the rest
	 * are still processed, which means failures are never reported.
	 */
	public void updateAll(Collection collection) {
		Object updateObj = null;
		Iterator iterator = collection.iterator();
		do {
			if (!iterator.hasNext()) {
				break;
			}
			updateObj = iterator.next();
			try {
				em.merge(updateObj);
			} catch (RuntimeException runtimeexception) {
			}
		} while (true);
	}

	/**
	 * Pages a supplier's materials, optionally filtered by a search key and an exact material
	 * number.
	 */
	public Map searchMaterial(List<String> roles, Map mapParam,
			String strProviderCode, String strSearchKey, String strMaterialNo,
			String currentPage, String pageSize) {

		List stringlist = new ArrayList();
		StringBuffer strSql = new StringBuffer(600);
		strSql
				.append("select tpm.materielNo from TProviderMateriel tpm where tpm.providerCode.idxProviderCode=?");
		stringlist.add(strProviderCode);
		if (!nullOrBlank(strSearchKey)) {

			strSql.append("and (tpm.materielNo.idxMaterielNo like ?");
			strSql.append(" or tpm.materielNo.materielDepict like ?)");
			// The key is trimmed, upper-cased and wrapped in wildcards, so " ab " becomes "%AB%".
			// It is added twice because material number and description each have their own
			// placeholder.
			stringlist.add("%" + strSearchKey.trim().toUpperCase() + "%");
			stringlist.add("%" + strSearchKey.trim().toUpperCase() + "%");
		}
		if (!nullOrBlank(strMaterialNo)) {
			strSql.append(" and tpm.materielNo.idxMaterielNo =?");
			stringlist.add(strMaterialNo);

		}
		return findObjects(true, roles, mapParam, strSql.toString(),
				stringlist, currentPage, pageSize);

	}

	// 根据传入的参数查询PO
	public Map searchPoByProviderCode(List<String> roles, Map mapParam,
			String strKeyWord, String strProviderCode, String strState,
			String buyerId, String poNo, String materielNo, String fromDate,
			String toDate, String currentPage, String pageSize) {
		// Pages POs that are not delete-tagged, have no sapState and have no scmdeltag, with
		// optional filters for supplier, state, number, buyer, material and delivery dates.
		List stringlist = new ArrayList();
		StringBuffer strSql = new StringBuffer();

		strSql.append("from TPO t where (t.Deltag ='' or t.Deltag is null) and (t.sapState='' or t.sapState is null) and t.scmdeltag is null ");
		if (!nullOrBlank(strProviderCode)) {
			strSql.append(" and t.providerCode.idxProviderCode = ?");
			stringlist.add(strProviderCode);
		}
		// An explicit state is matched exactly; without one, only states above 1 are returned.
		if (!nullOrBlank(strState)) {
			strSql.append(" and t.state = ?");
			stringlist.add(Integer.valueOf(strState));
		} else {
			strSql.append(" and t.state >1");
		}

		// The keyword and poNo both compare with idxPoNO. The keyword is upper-cased and poNo is
		// used as given, so if both are set and differ, nothing matches.
		if (!nullOrBlank(strKeyWord)) {
			strSql.append(" and t.tPOPK.idxPoNO = ?");
			stringlist.add(strKeyWord.trim().toUpperCase());
		}
		if (!nullOrBlank(buyerId)) {
			strSql.append("  and t.buyerName = ?");
			stringlist.add(buyerId);
		}

		if (!nullOrBlank(poNo)) {
			strSql.append("  and t.tPOPK.idxPoNO = ?");
			stringlist.add(poNo);
		}

		if (!nullOrBlank(materielNo)) {
			strSql.append("  and  t.materielNo = ?");
			stringlist.add(materielNo);
		}

		// With both dates the range is inclusive; with only fromDate the rows must be strictly
		// later, and with only toDate strictly earlier. replaceAblank is applied only in the
		// one-sided cases.
		if (!nullOrBlank(fromDate) && !nullOrBlank(toDate)) {
			strSql
					.append("  and to_date(t.deliveryDate,'yyyy-mm-dd') between to_date(?, 'yyyy-mm-dd') and to_date(?, 'yyyy-mm-dd')");
			stringlist.add(fromDate);
			stringlist.add(toDate);
		}
		if (!nullOrBlank(fromDate) && nullOrBlank(toDate)) {
			strSql
					.append(" and to_date(t.deliveryDate,'yyyy-mm-dd') > to_date(?, 'yyyy-mm-dd')");
			stringlist.add(replaceAblank(fromDate));
		}
		if (nullOrBlank(fromDate) && !nullOrBlank(toDate)) {
			strSql
					.append(" and to_date(t.deliveryDate,'yyyy-mm-dd') < to_date(?, 'yyyy-mm-dd')");
			stringlist.add(replaceAblank(toDate));
		}

		// Keeps only lines whose ordered amount still exceeds the delivered amount, newest
		// contract ratification first.
		strSql.append(" and t.amount > t.deliveryAmount order by t.contractRatifyDate desc ");

		// The overload without a value list is used when no placeholder was added.
		if (stringlist.size() > 0) {
			return findObjects(true, roles, mapParam, strSql.toString(),
					stringlist, currentPage, pageSize);
		} else {
			return findObjects(true, roles, mapParam, strSql.toString(),
					currentPage, pageSize);
		}

	}

	// 分页查询物料类型
	public Map SearchMaterialType(List<String> roles, Map mapParam,
			String currentPage, String pageSize) {
		String strSql = "from TMaterialType";
		return findObjects(true, roles, mapParam, strSql, currentPage, pageSize);
	}

	// 按物料名称搜索物料类型
	public List SearchMaterialTypeByName(String strMaterialName, String strDeptId) {
		// strDeptId is converted with Integer.valueOf, so a non-numeric department id throws
		// NumberFormatException.
		String query = "select materialType from TMaterialType materialType where materialType.materialType=? and materialType.deptId.idxID =?";
		Query quer = em.createQuery(query);
		quer.setParameter(1, strMaterialName);
		quer.setParameter(2, Integer.valueOf(strDeptId));

		return quer.getResultList();
	}

	// 删除物料类型
	public void DeleteMaterialType(Integer intId) {
		// Like DeleteMouldStatus, a missing row or any failure is silently ignored.
		TMaterialType materialType = null;

		try {
			materialType = em.find(TMaterialType.class, intId);
		} catch (Exception exception) {
		}

		if (materialType != null) {
			try {
				em.remove(materialType);
			} catch (Exception exception) {
			}
		}

	}

	/**
	 * The find call's failure is swallowed and returns null, the same as an unknown id.
	 */
	public TMaterialType SearchMaterialType(Integer intId) {
		TMaterialType materialType = null;

		try {
			materialType = em.find(TMaterialType.class, intId);
		} catch (Exception exception) {
		}

		return materialType;
	}

	// 发货单查询
	@SuppressWarnings("unchecked")
	public Map searchDeliveryPlanByQuery(List<String> roles, Map mapParam,
			String strPoCode, String strProviderName, String strMaterialNo,
			String strFromDate, String strToDate, String currentPage,
			String pageSize) {

		// Pages delivery plans of POs in states 3 to 6, newest feedback delivery date first, with
		// optional filters for feedbacker, PO number, material and a delivery-date range.
		List stringlist = new ArrayList();
		StringBuffer strQuery = new StringBuffer();

		strQuery.append("select t from TDeliveryPlan t where 1=1 ");

		if (!nullOrBlank(strProviderName)) {
			strQuery.append(" and t.feedbacker like ?");
			// The feedbacker filter is a case-sensitive partial match; unlike other keyword
			// searches, the value is not upper-cased.
			stringlist.add("%" + strProviderName + "%");
		}
		if (!nullOrBlank(strPoCode)) {
			strQuery.append(" and t.tpo.tPOPK.idxPoNO = ?");
			stringlist.add(strPoCode);
		}
		if (!nullOrBlank(strMaterialNo)) {
			strQuery.append(" and t.sapNo = ?");
			stringlist.add(strMaterialNo);
		}
		// The date range applies only when both bounds are given; a single bound is ignored.
		if (!nullOrBlank(strFromDate) && !nullOrBlank(strToDate)) {
			strQuery
					.append(" and to_date(t.deliveryDate,'yyyy-mm-dd') between to_date(?, 'yyyy-mm-dd') and to_date(?, 'yyyy-mm-dd')");
			stringlist.add(strFromDate);
			stringlist.add(strToDate);
		}

		strQuery.append(" and t.tpo.state in (3,4,5,6)");

		// Drops every plan of a PO line that has any plan with delMark '1'. The PO number and row
		// item are concatenated, so "P1" and "10" give the key "P110", which is compared with the
		// same key built for the marked plans.
		strQuery
				.append(" and t.tpo.tPOPK.idxPoNO || t.tpo.tPOPK.rowItem not in (select s.tpo.tPOPK.idxPoNO || s.tpo.tPOPK.rowItem from TDeliveryPlan s where s.delMark = '1') ");

		strQuery.append(" order by t.feedbackDeliveryDate desc");

		if (stringlist.size() > 0) {
			return findObjects(true, roles, mapParam, strQuery.toString(),
					stringlist, currentPage, pageSize);
		} else {
			return findObjects(true, roles, mapParam, strQuery.toString(),
					currentPage, pageSize);
		}

	}

	@SuppressWarnings("unchecked")
	public Map searchDisTPoPkByQuery(List<String> roles, Map mapParam,
			boolean isvmi, String strPoCode, String strProviderName,
			String strMaterialNo, String strFromDate, String strToDate,
			String currentPage, String pageSize) {

		// Returns distinct PO keys that have delivery plans, with the same filters as
		// searchDeliveryPlanByQuery but without its delMark exclusion or ordering. It is split by
		// PO type.
		List stringlist = new ArrayList();
		StringBuffer strSql = new StringBuffer();

		strSql.append("select distinct t.tpo.tPOPK from TDeliveryPlan t where 1=1 ");

		if (!nullOrBlank(strProviderName)) {
			strSql.append(" and t.feedbacker like ?");
			stringlist.add("%" + strProviderName + "%");
		}
		if (!nullOrBlank(strPoCode)) {
			strSql.append(" and t.tpo.tPOPK.idxPoNO = ?");
			stringlist.add(strPoCode);
		}
		if (!nullOrBlank(strMaterialNo)) {
			strSql.append(" and t.sapNo = ?");
			stringlist.add(strMaterialNo);
		}
		if (!nullOrBlank(strFromDate) && !nullOrBlank(strToDate)) {
			strSql
					.append(" and to_date(t.deliveryDate,'yyyy-mm-dd') between to_date(?, 'yyyy-mm-dd') and to_date(?, 'yyyy-mm-dd')");
			stringlist.add(strFromDate);
			stringlist.add(strToDate);
		}
		strSql.append(" and t.tpo.state in (3,4,5,6)");
		// isvmi true keeps only poType '2'; false keeps every other type, including a null type.
		if (!isvmi) {
			strSql.append(" and (t.tpo.poType<>'2' or t.tpo.poType is null)");
		} else {
			strSql.append(" and t.tpo.poType='2' ");
		}
		if (stringlist.size() > 0) {
			return findObjects(true, roles, mapParam, strSql.toString(),
					stringlist, currentPage, pageSize);
		} else {
			return findObjects(true, roles, mapParam, strSql.toString(),
					currentPage, pageSize);
		}

	}

	@SuppressWarnings("unchecked")
	public List searchNoDeliveryPlan(String strProviderCode) {

		// Returns a supplier's POs whose state is '7', without paging.
		String strQuery = "from TPO t where t.providerCode.idxProviderCode =? and t.state = '7'";

		Query quer = em.createQuery(strQuery);
		quer.setParameter(1, strProviderCode);

		return quer.getResultList();
	}

	// 按条件查询PO
	public Map searchPoByQuery(List<String> roles, Map mapParam, String userId,
			String strType, String strMaterialNo, String strProviderCode,
			String strState, String strItem, String strMaterialName,
			String strPoCode, String strFromDate, String strToDate,
			String currentPage, String pageSize) {

		// Pages non-deleted POs in states 0 to 7, newest operation date first, with optional
		// filters for buyer, SAP status type, state, supplier, material and a delivery-date range.
		List stringlist = new ArrayList();
		StringBuffer strQuery = new StringBuffer();

		strQuery
				.append("select t from TPO t where 1=1 and (t.Deltag ='' or t.Deltag is null)  ");

		if (!nullOrBlank(strPoCode)) {
			strQuery.append(" and t.tPOPK.idxPoNO = ?");
			stringlist.add(strPoCode);
		}
		if (!nullOrBlank(userId)) {
			strQuery.append(" and t.buyerId=?");
			stringlist.add(userId);
		}
		if (!nullOrBlank(strType)) {
			// Type "2" keeps rows whose sapState is not 'X' or is null, type "3" keeps rows whose
			// sapState is 'X', and a type ending in "4" keeps returnTag 'X'.
			if (strType.equals("2")) {
				strQuery.append(" and (t.sapState!='X' or t.sapState is null)");
			}
			if (strType.equals("3")) {
				strQuery.append(" and t.sapState='X'");
			}
			if (strType.endsWith("4")) {
				strQuery.append("  and t.returnTag='X'");
			}
		}
		if (!nullOrBlank(strItem)) {
		}
		// The state value is converted to Integer, so a non-numeric state throws; the fixed list
		// added later still limits results to 0 through 7.
		if (!nullOrBlank(strState)) {
			strQuery.append(" and t.state = ?");
			stringlist.add(Integer.valueOf(strState));
		}

		if (!nullOrBlank(strProviderCode)) {
			strQuery.append(" and t.providerCode.idxProviderCode = ?");
			stringlist.add(strProviderCode);
		}

		if (!nullOrBlank(strMaterialNo)) {
			strQuery.append(" and t.materielNo = ?");
			stringlist.add(strMaterialNo);
		}

		if (!nullOrBlank(strMaterialName)) {
			// The material-name filter is a case-sensitive partial match on the description.
			strQuery.append(" and t.materielDepict like ?");
			stringlist.add("%" + strMaterialName + "%");
		}

		if (!nullOrBlank(strFromDate) && !nullOrBlank(strToDate)) {
			strQuery
					.append(" and to_date(t.deliveryDate,'yyyy-mm-dd') between to_date(?, 'yyyy-mm-dd') and to_date(?, 'yyyy-mm-dd')");
			stringlist.add(strFromDate);
			stringlist.add(strToDate);
		}

		strQuery.append(" and t.state in (0,1,2,3,4,5,6,7)");
		strQuery
				.append(" order by t.operateDate desc,t.contractAffirmDate desc,t.deliveryDate desc");
		if (stringlist.size() > 0) {
			return findObjects(true, roles, mapParam, strQuery.toString(),
					stringlist, currentPage, pageSize);
		} else {
			return findObjects(true, roles, mapParam, strQuery.toString(),
					currentPage, pageSize);
		}

	}

	/**
	 * Loads a supplier's live PO lines for one PO number and attaches each line's material record.
	 * SearchMateriel is called once per line, so a PO with n lines costs n further lookups.
	 */
	public List searchPoByPCodePo(String strProviderCode, String strPoNo) {
		List stringlist = new ArrayList();
		StringBuffer strQuery = new StringBuffer();

		strQuery
				.append("from TPO t where t.providerCode.idxProviderCode = ? and (t.Deltag ='' or t.Deltag is null) and (t.sapState='' or t.sapState is null)");
		strQuery.append("and t.tPOPK.idxPoNO = ?");
		stringlist.add(strProviderCode);
		stringlist.add(strPoNo);

		Query quer = em.createQuery(strQuery.toString());
		if (stringlist.size() > 0) {
			replacePlaceholder(quer, stringlist);
		}
		List list = quer.getResultList();
		List newList = new ArrayList();
		Iterator iterator = list.iterator();
		TPO po = null;
		String materialNo = "";
		TMateriel material = null;
		do {
			if (!iterator.hasNext())
				break;

			po = (TPO) iterator.next();
			materialNo = po.getMaterielNo();
			material = SearchMateriel(materialNo);
			po.setTMaterial(material);

			newList.add(po);

		} while (true);

		return newList;

	}

	@SuppressWarnings("unchecked")
	public List searchDeliveryPlanByLogicDel(String strPoNo, String strRowItem) {

		// Lists the delivery plans of one PO line whose delMark is 1, earliest feedback delivery
		// date first.
		String strQuery = "from TDeliveryPlan t "
				+ "where t.tpo.tPOPK.idxPoNO = ? and t.tpo.tPOPK.rowItem = ? and t.delMark = 1 order by t.feedbackDeliveryDate asc";
		Query quer = em.createQuery(strQuery);
		quer.setParameter(1, strPoNo);
		quer.setParameter(2, strRowItem);

		return quer.getResultList();

	}

	public String searchMaxDate(String strPoNo, String strRowItem) {
		// The aggregate always returns one row, and its value is null when the PO line has no
		// delivery plans.
		String sql = "select Max(feedbackDeliveryDate) from TDeliveryPlan where tpo.tPOPK.idxPoNO = ? and tpo.tPOPK.rowItem = ?";
		Query quer = em.createQuery(sql);
		quer.setParameter(1, strPoNo);
		quer.setParameter(2, strRowItem);

		return (String) quer.getSingleResult();

	}

	public String searchSumPo(String strMaterialNo, String strProviderNo,
			String strDate) {
		List stringlist = new ArrayList();

		StringBuffer strQuery = new StringBuffer();

		// Native SQL against the tPO table: sums Amount cast to a decimal, with optional exact
		// filters on material, supplier and a leading substring of ContractRatifyDate.
		strQuery.append("select SUM(CAST(t.Amount AS decimal(30,0))) from tPO t where 1=1");

		if (strMaterialNo != null && !"".equals(strMaterialNo)) {
			strQuery.append(" and t.MaterielNo = ?");
			stringlist.add(strMaterialNo);
		}
		if (strProviderNo != null && !"".equals(strProviderNo)) {
			strQuery.append(" and t.ProviderCode = ?");
			stringlist.add(strProviderNo);
		}
		if (strDate != null && !"".equals(strDate)) {
			strQuery.append(" and SUBSTRING(t.ContractRatifyDate,0,8) = ?");
			stringlist.add(strDate);
		}

		Query quer = em.createNativeQuery(strQuery.toString());
		if (stringlist.size() > 0) {
			replacePlaceholder(quer, stringlist);
		}

		// getSingleResult is called twice, so the sum runs twice; a null sum, meaning no matching
		// rows, returns null instead of "null".
		if (quer.getSingleResult() != null) {
			return String.valueOf(quer.getSingleResult());
		} else {
			return null;
		}

	}

	// 查询未完成的需求单
	public Map searchNDonePR(List<String> roles, Map mapParam,
			String strKeyWord, String strStockGroup, String strCurrentPage,
			String strPageSize) {
		// Pages POs (TPR rows) whose sapState is not 'Y' for the given stock groups; a null or
		// empty group string returns null before any query is built.
		List stringlist = new ArrayList();
		StringBuffer strQuery = new StringBuffer();
		strQuery.append("from TPR t where t.sapState <> 'Y'");
		if (!nullOrBlank(strKeyWord)) {
			strQuery.append(" and t.tPRPK.idxApplyNo = ?");
			stringlist.add(strKeyWord.trim().toUpperCase());
		}
		if (strStockGroup == null || strStockGroup.equals("")) {
			return null;
		} else {
			// Stock groups "A,B" become the condition t.stockTeam='B' or t.stockTeam='A', wrapped
			// in parentheses so it combines with the keyword clause.
			List StockGrouplist = this.charToList(strStockGroup, ",");
			String sql = this.listToQuery("t.stockTeam", StockGrouplist);
			strQuery.append(" and (" + sql + ")");
		}

		strQuery.append(" order by t.tPRPK.idxApplyNo desc");

		if (stringlist.size() > 0) {
			return findObjects(true, roles, mapParam, strQuery.toString(),
					stringlist, strCurrentPage, strPageSize);
		} else {
			return findObjects(true, roles, mapParam, strQuery.toString(),
					strCurrentPage, strPageSize);
		}

	}

	// 根据供应商代码,物料代码获得生产资料
	public List searchProduceTechnics(String strProviderCode,
			String strMaterialNo) {
		// Unlike the paged searches, a failing query here returns an empty list instead of null.
		List stringlist = new ArrayList();
		StringBuffer strQuery = new StringBuffer();

		strQuery.append("from TProduceTechnics t where 1=1 ");

		if (strProviderCode != null && !"".equals(strProviderCode)) {
			strQuery.append(" and t.providerCode.idxProviderCode =?");
			stringlist.add(strProviderCode);
		}

		if (strMaterialNo != null && !"".equals(strMaterialNo)) {
			strQuery.append(" and t.materielNo.idxMaterielNo =?");
			stringlist.add(strMaterialNo);
		}

		List list = new ArrayList();

		Query quer = em.createQuery(strQuery.toString());
		if (stringlist.size() > 0) {
			replacePlaceholder(quer, stringlist);
		}

		try {
			list = quer.getResultList();
		} catch (Exception e) {
		}

		return list;

	}

	// 根据物料类型Id获得单个对象
	public TMaterialType searchMaterialType(Integer intIdxID) {
		// Duplicates SearchMaterialType(Integer) through a query: zero or several matches are
		// caught and return null.
		String strQuery = "from TMaterialType t where t.idxID = ?";
		Query quer = em.createQuery(strQuery);
		quer.setParameter(1, intIdxID);

		TMaterialType materialType = null;
		try {
			materialType = (TMaterialType) quer.getSingleResult();
		} catch (Exception exception) {
		}

		return materialType;
	}

	// 获取某物料当前价格
	public String searchNowPrice(String strMaterialCode, String strProviderCode) {
		// Native SQL that returns the lowest price recorded at the latest maintenance date for the
		// material and supplier pair. Both values are bound twice, once for the subquery that
		// finds the latest date and once for the outer filter.
		String strQuery = "select Min(CAST(t.Price AS decimal(20,2))) from tPriceHistory t where t.VindicateDate = "
				+ "(select Max(to_date(VindicateDate,'yyyy-mm-dd')) from tPriceHistory where MaterielNo=? and ProviderCode = ?) "
				+ "and t.MaterielNo=? and ProviderCode = ?";

		Query quer = em.createNativeQuery(strQuery);
		quer.setParameter(1, strMaterialCode);
		quer.setParameter(2, strProviderCode);
		quer.setParameter(3, strMaterialCode);
		quer.setParameter(4, strProviderCode);

		Object obj = null;
		try {
			obj = quer.getSingleResult();
		} catch (Exception exception) {
		}
		String strResult = "";
		// No row, a null price or a failed query all return an empty string.
		if (obj != null) {
			strResult = obj.toString();
		}
		return strResult;
	}

	// 搜索物料主数据
	public Map searchMaterielsByMaterialCode(List<String> roles, Map mapParam,
			String strMaterialCode, String strKeyWord, String andOr,
			String currentPage, String pageSize) {

		List stringlist = new ArrayList();
		// andOr 拼入语句，只接受 and，其余按 or
		if (andOr == null || !andOr.trim().equalsIgnoreCase("and")) {
			andOr = "or";
		}
		StringBuffer strQuery = new StringBuffer();

		// Pages material master rows matched on material number or description.
		strQuery.append("select t from Tzmmwk021 t where 1=1 ");

		// A single term adds one group of "number like or description like". With both terms, two
		// such groups are joined by andOr: code "ab" and keyword "cd" with and give (…like %AB% or
		// …like %AB%) and (…like %CD% or …like %CD%). With neither, no condition is added.
		if (!nullOrBlank(strMaterialCode) && nullOrBlank(strKeyWord)) {
			strQuery.append("and (t.tzmmwk021PK.matnr like ?");
			strQuery.append(" or t.maktx like ?)");
			stringlist.add("%" + strMaterialCode.trim().toUpperCase() + "%");
			stringlist.add("%" + strMaterialCode.trim().toUpperCase() + "%");

		} else if (nullOrBlank(strMaterialCode) && !nullOrBlank(strKeyWord)) {
			strQuery.append("and (t.tzmmwk021PK.matnr like ?");
			strQuery.append(" or t.maktx like ?)");
			stringlist.add("%" + strKeyWord.trim().toUpperCase() + "%");
			stringlist.add("%" + strKeyWord.trim().toUpperCase() + "%");
		} else if (!nullOrBlank(strMaterialCode) && !nullOrBlank(strKeyWord)) {
			strQuery.append("and (t.tzmmwk021PK.matnr like ?");
			strQuery.append(" or t.maktx like ?)");
			strQuery.append(andOr + " (t.tzmmwk021PK.matnr like ?");
			strQuery.append(" or t.maktx like ?)");
			stringlist.add("%" + strMaterialCode.trim().toUpperCase() + "%");
			stringlist.add("%" + strMaterialCode.trim().toUpperCase() + "%");
			stringlist.add("%" + strKeyWord.trim().toUpperCase() + "%");
			stringlist.add("%" + strKeyWord.trim().toUpperCase() + "%");
		}

		if (stringlist.size() > 0) {
			return findObjects(true, roles, mapParam, strQuery.toString(),
					stringlist, currentPage, pageSize);
		} else {
			return findObjects(true, roles, mapParam, strQuery.toString(),
					currentPage, pageSize);
		}

	}

	// 搜索物料价格
	public Map searchPriceHistory(List<String> roles, Map mapParam,
			String strMaterialCode, String strPrice, String strOrderKey,
			String strOrderMethod, String currentPage, String pageSize) {
		List stringlist = new ArrayList();
		StringBuffer strQuery = new StringBuffer();

		// The material code is always bound, even when null, so every result belongs to exactly
		// one material.
		strQuery.append("from TPriceHistory t where t.materielNo=?");
		stringlist.add(strMaterialCode);

		if (strPrice != null && !"".equals(strPrice)) {
			strQuery.append(" and t.price = ?");
			stringlist.add(strPrice);

		}
		// The caller's order key is concatenated only after isPropertyPath accepts it, and the
		// direction only when it is asc or desc. Otherwise the newest maintenance date comes
		// first.
		if (isPropertyPath(strOrderKey)) {
			strQuery.append(" order by t." + strOrderKey + " ");
			if (isOrderMethod(strOrderMethod)) {
				strQuery.append(" " + strOrderMethod + "");
			}
		} else {
			strQuery.append(" order by t.vindicateDate desc");
		}

		if (stringlist.size() > 0) {
			return findObjects(true, roles, mapParam, strQuery.toString(),
					stringlist, currentPage, pageSize);
		} else {
			return findObjects(true, roles, mapParam, strQuery.toString(),
					currentPage, pageSize);
		}
	}

	// 搜索PO并排序
	public Map searchPoOrderByProvider(List<String> roles, Map mapParam,
			String strKeyWord, String strOrderKey, String strOrderMethod,
			String currentPage, String pageSize) {
		// The live-PO conditions apply only together with a keyword; an order key that is rejected
		// leaves the query with no order by at all.
		List stringlist = new ArrayList();
		StringBuffer strQuery = new StringBuffer();

		strQuery.append("from TPO t where 1=1");

		if (!nullOrBlank(strKeyWord)) {
			strQuery
					.append(" and t.tPOPK.idxPoNO = ? and (t.Deltag ='' or t.Deltag is null) and (t.sapState='' or t.sapState is null)");
			stringlist.add(strKeyWord.trim().toUpperCase());
		}
		if (isPropertyPath(strOrderKey)) {
			strQuery.append(" order by t." + strOrderKey + " ");
			if (isOrderMethod(strOrderMethod)) {
				strQuery.append(" " + strOrderMethod + "");
			}
		}

		if (stringlist.size() > 0) {
			return findObjects(true, roles, mapParam, strQuery.toString(),
					stringlist, currentPage, pageSize);
		} else {
			return findObjects(true, roles, mapParam, strQuery.toString(),
					currentPage, pageSize);
		}

	}

	/**
	 * Accepts only identifier characters and dots, starting with an identifier start:
	 * "vindicateDate" and "providerCode.providerName" pass, but "price desc" fails on the space
	 * and "1a" fails on the leading digit.
	 */
	private static boolean isPropertyPath(String key) {
		if (key == null || key.length() == 0
				|| !Character.isJavaIdentifierStart(key.charAt(0))) {
			return false;
		}
		for (int i = 1; i < key.length(); i++) {
			char c = key.charAt(i);
			if (c != '.' && !Character.isJavaIdentifierPart(c)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Compares after trimming and ignoring case, so " DESC " is accepted; callers append the value
	 * as it was passed.
	 */
	private static boolean isOrderMethod(String method) {
		return method != null
				&& ("asc".equalsIgnoreCase(method.trim()) || "desc"
						.equalsIgnoreCase(method.trim()));
	}

	// 搜索模具状态
	public Map searchMouldStatus(List<String> roles, Map mapParam,
			String strProviderCode, String strMaterialNo, String currentPage,
			String pageSize) {

		// Both material and supplier are always bound, so results are always limited to that pair.
		List stringlist = new ArrayList();
		StringBuffer strQuery = new StringBuffer();

		strQuery
				.append("from TMouldState t where t.materielNo.idxMaterielNo = ? and t.providerCode.idxProviderCode =?");
		stringlist.add(strMaterialNo);
		stringlist.add(strProviderCode);

		if (stringlist.size() > 0) {
			return findObjects(true, roles, mapParam, strQuery.toString(),
					stringlist, currentPage, pageSize);
		} else {
			return findObjects(true, roles, mapParam, strQuery.toString(),
					currentPage, pageSize);
		}
	}

	// 根据物料找对应的供应商
	public List searchProviderByMaterialCode(String strMaterialCode) {
		// Returns every supplier-material link for the material; a query failure gives null.
		String sql = "from TProviderMateriel t where t.materielNo.idxMaterielNo=?";
		Query quer = em.createQuery(sql);
		quer.setParameter(1, strMaterialCode);
		try {
			return quer.getResultList();
		} catch (Exception exception) {
			return null;
		}
	}

	// 根据供应商代码和物料代码搜索物料详情
	public TMaterielDetail searchMaterialDetailByPk(String strMaterialCode,
			String strProviderCode) {
		// Zero or several matches, as well as any other failure, give null.
		try {
			String query = "from TMaterielDetail t where t.tMaterielDetailPK.materielNo =? and t.tMaterielDetailPK.providerCode = ?";
			Query quer = em.createQuery(query);
			quer.setParameter(1, strMaterialCode);
			quer.setParameter(2, strProviderCode);
			return (TMaterielDetail) quer.getSingleResult();
		} catch (Exception exception) {
			return null;
		}
	}

	// 根据物料详情主键搜索物料详情
	public TMaterielDetail searchMaterialDetail(TMaterielDetailPK materielDetailPk) {

		try {
			return em.find(TMaterielDetail.class, materielDetailPk);
		} catch (Exception exception) {
			return null;
		}

	}

	// 按部门搜索物料类型
	public List searchMaterialTypeList(String strDeptId) {
		// Builds the department query and then runs it; failures in either step are swallowed, and
		// a failed run returns null.
		Query query = null;
		try {
			query = em
					.createQuery("from TMaterialType t where t.deptId.idxID =?");
			query.setParameter(1, Integer.valueOf(strDeptId));
		} catch (NumberFormatException numberFormatException) {
		} catch (Exception exception) {
		}

		try {
			return query.getResultList();
		} catch (Exception exception) {
			return null;
		}
	}

	// 下拉列表查询相同的名称
	public Map findSelectParam(List<String> roles, Map mapParam,
			String strParam, String strSearchParam, String strCurrentPage,
			String strPageSize) {
		// Serves pick-list lookups: strParam chooses the entity and columns, and the search term
		// is matched case-sensitively as a substring on code or name, except for poCode, which
		// needs an exact PO number.
		List stringlist = new ArrayList();
		StringBuffer strQuery = new StringBuffer();

		if ("providerName".equals(strParam)) {
			strQuery.append("select t.providerName,t.idxProviderCode from TProvider t");
			if (strSearchParam != null && !"".equals(strSearchParam)) {

				strQuery
						.append(" where (t.idxProviderCode like ? or t.providerName like ?)");
				stringlist.add("%" + strSearchParam.trim() + "%");
				stringlist.add("%" + strSearchParam.trim() + "%");

			}
		} else if ("poCode".equals(strParam)) {
			strQuery
					.append("select distinct t.tPOPK.idxPoNO,t.providerCode.providerName from TPO t");
			if (strSearchParam != null && !"".equals(strSearchParam)) {
				strQuery.append(" where t.tPOPK.idxPoNO = ?");
				stringlist.add(strSearchParam.trim());
			}
		} else if ("item".equals(strParam)) {
		} else if ("materialName".equals(strParam)) {
			strQuery
					.append("select t.materielDepict,t.idxMaterielNo from TMateriel t");
			if (strSearchParam != null && !"".equals(strSearchParam)) {

				strQuery
						.append(" where (t.idxMaterielNo like ? or t.materielDepict like ?)");
				stringlist.add("%" + strSearchParam.trim() + "%");
				stringlist.add("%" + strSearchParam.trim() + "%");

			}
		} else if ("providerCode".equals(strParam)) {
			strQuery
					.append("select t.idxProviderCode,t.providerName from TProvider t");
			if (strSearchParam != null && !"".equals(strSearchParam)) {

				strQuery
						.append(" where (t.idxProviderCode like ? or t.providerName like ?)");
				stringlist.add("%" + strSearchParam.trim() + "%");
				stringlist.add("%" + strSearchParam.trim() + "%");

			}
		} else if ("materialNo".equals(strParam)) {
			strQuery
					.append("select t.idxMaterielNo,t.materielDepict from TMateriel t");
			if (strSearchParam != null && !"".equals(strSearchParam)) {

				strQuery
						.append(" where (t.idxMaterielNo like ? or t.materielDepict like ?)");
				stringlist.add("%" + strSearchParam.trim() + "%");
				stringlist.add("%" + strSearchParam.trim() + "%");

			}
		}
		if (stringlist.size() > 0) {
			return findObjects(true, roles, mapParam, strQuery.toString(),
					stringlist, strCurrentPage, strPageSize);
		} else {
			return findObjects(true, roles, mapParam, strQuery.toString(),
					strCurrentPage, strPageSize);
		}

	}

	/**
	 * 对list做分页处理
	 * 
	 * @param list
	 *            要分页的全部数据
	 * @param pageNumber
	 *            当前页号
	 * @param pageSize
	 *            每页大小
	 * @return 分页结果
	 */
	@SuppressWarnings("unchecked")
	public Map findObjectsByList(List list, int pageNumber, int pageSize) {

		int totalElements = list.size(); // 总条目数
		int LastPageNumber = 0;
		int intIndexNo = 0;

		List n = new ArrayList();
		Map map = new HashMap();

		// A page size of 0 falls back to 15 rows.
		if (pageSize == 0)
			pageSize = 15;

		// The page count rounds up: 23 rows at 10 per page give 3 pages, and an empty list gives
		// 0.
		LastPageNumber = (totalElements % pageSize == 0) ? (totalElements / pageSize)
				: (totalElements / pageSize + 1);

		// Integer.MAX_VALUE is a request for the last page, and any page past the end is clamped
		// to the last page as well.
		if (Integer.MAX_VALUE == pageNumber) {
			pageNumber = LastPageNumber;
		} else if (pageNumber > LastPageNumber) {
			pageNumber = LastPageNumber;
		}

		int k = 0;
		// Copies at most pageSize rows from the page's first row: page 3 of 23 rows at size 10
		// starts at index 20 and takes 3. Page 0 or below starts at index 0.
		for (int i = Math.max(0, (pageNumber - 1) * pageSize); i < list.size(); i++) {
			k++;
			if (k <= pageSize)
				n.add(list.get(i));
			else
				break;
		}

		/** 处理索引号 */
		if (pageNumber != 0) {

			if (pageSize != 0){
				// IndexNo is the zero-based position of the page's first row, for example 20 for
				// page 3 at size 10.
				intIndexNo = pageSize * (pageNumber - 1);
			}else{
				intIndexNo = 15 * (pageNumber - 1);
			}
		} else {
			intIndexNo = 0;
		}

		map.put("List", n);
		map.put("TotalPage", String.valueOf(LastPageNumber));
		map.put("CurrentPage", String.valueOf(pageNumber));
		map.put("TotalNumbers", String.valueOf(totalElements));
		map.put("IndexNo", String.valueOf(intIndexNo));

		return map;
	}

	/**
	 * 删除tStorage表里面相应的工厂代码
	 * @param strFactory 用户选择的工厂代码
	 */
	public void delStorage(String strFactory){
		List<String> plants = new ArrayList<String>();
		if (strFactory != null) {
			// Accepts codes with or without single quotes: "'1000','2000'" and "1000,2000" both
			// give the plants 1000 and 2000. A null factory string leaves the list empty.
			for (String item : strFactory.split(",")) {
				String plant = item.trim();
				if (plant.length() >= 2 && plant.startsWith("'")
						&& plant.endsWith("'")) {
					plant = plant.substring(1, plant.length() - 1);
				}
				plants.add(plant);
			}
		}
		String sql = "delete from Tstorage t where t.plant in (:plants)";
		Query query = em.createQuery(sql);
		query.setParameter("plants", plants);
		query.executeUpdate();
	}
	
    // 模拟MRP(物料需求计划)
	public List searchForecast(SAP sap, String StrFactory,
			String StrMaterialNo, int IntQuantity) {

		// Connects first and disconnects in finally, so the connection is closed even when execute
		// throws; the result list is read before the disconnect.
		sap.connect();
		try {
			MaterialReqFunc materialReqFunc = new MaterialReqFunc(sap);
			materialReqFunc.setFactory(StrFactory);
			materialReqFunc.setMaterialNo(StrMaterialNo);
			materialReqFunc.setQuantity(IntQuantity);
			materialReqFunc.execute();

			return materialReqFunc.getMaterialReqItemList();
		} finally {
			sap.disConnect();
		}

	}

	// 从SAP系统查询BOM结构
	public List<BOMTraceItem> searchBomByMat(SAP sap, String StrFactory,
			String StrMaterialNo) {

		// Uses the same connect, execute, read and finally-disconnect sequence as searchForecast.
		sap.connect();
		try {
			BOMTraceFunc bomTraceFunc = new BOMTraceFunc(sap);
			bomTraceFunc.setFactory(StrFactory);
			bomTraceFunc.setMaterialNo(StrMaterialNo);
			bomTraceFunc.execute();

			return bomTraceFunc.getBOMTraceItemList();
		} finally {
			sap.disConnect();
		}

	}

	// 将字符串中的项分离
	public List charToList(String str, String regex) {
		List list = new ArrayList();
		// regex is a regular expression, and String.split drops trailing empty items: "A,,B" gives
		// A, "" and B, while "A,B," gives only A and B.
		String[] array = str.split(regex);
		for (int i = 0; i < array.length; i++) {
			list.add(array[i]);
		}
		return list;
	}

	// 对list做查询处理
	public String listToQuery(String FieldName, List list) {
		// Builds an OR chain with each value quoted and inner quotes doubled. Every step puts the
		// new term in front of the previous text, so the first step yields "f='A' or null". For A
		// then B the text becomes "f='B' or f='A' or null", and the substring drops the eight
		// characters of " or null". An empty list leaves sql null, and the substring then throws
		// NullPointerException.
		String sql = null;
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			sql = FieldName + "='"
					+ String.valueOf(iterator.next()).replace("'", "''")
					+ "' or " + sql;
		}
		return sql.substring(0, sql.length() - 8);
	}

	/**
	 * Only "TUsers", which gives system-administrator users, and "Temail" select a query; any
	 * other name leaves none, and the failure is caught and returns null.
	 */
	public List searchTemail(String strTable) {
		String sql = null;
		if (strTable.equals("TUsers")) {
			sql = "from TUsers t where t.type='系统管理员'";
		} else if (strTable.equals("Temail")) {
			sql = "from Temail";
		}
		try {
			return em.createQuery(sql).getResultList();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Finds the accounts waiting in state '1' for any checker listed in the user's comma-separated
	 * accountUser. A missing Tuseraccount, an empty list or any other failure returns null.
	 */
	public Map searchnoAuditingAccount(List<String> roles, Map mapParam,
			String userCard, String strCurrentPage, String strPageSize) {
		try {
			String sql1 = "from Tuseraccount t where t.sCMUser=?";
			Query quer = em.createQuery(sql1);
			quer.setParameter(1, userCard);
			Tuseraccount useraccount = (Tuseraccount) quer.getSingleResult();

			List accountlist = this.charToList(useraccount.getAccountUser(),
					",");

			String sql = "from Taccount t where t.strState='1' and ("
					+ this.listToQuery("t.accountChecker", accountlist) + ")";

			return findObjects(true, roles, mapParam, sql, strCurrentPage,
					strPageSize);
		} catch (Exception e) {
			return null;
		}
	}

	public Map searchnoAuditingAccountSupp(List<String> roles, Map mapParam,
			String providerCode, String strCurrentPage, String strPageSize) {
		try {
			List stringlist = new ArrayList();

			// Supplier-side list of accounts in states '0' or '2'; the else branch is never taken
			// because the supplier code is always added.
			String sql = "from Taccount t where (t.strState='0' or t.strState='2') and t.providerCode=?";
			stringlist.add(providerCode);
			if (stringlist.size() > 0) {
				return findObjects(true, roles, mapParam, sql, stringlist,
						strCurrentPage, strPageSize);
			} else {
				return findObjects(true, roles, mapParam, sql, strCurrentPage,
						strPageSize);
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Moves an account from '1' to '3' and records the assessor. Rows in any other state are
	 * untouched, so a repeated call changes nothing.
	 */
	public void agree(String idxID, String strAssessor) {
		String sql = "update Taccount t set t.strState='3',t.assessor=? where t.strState='1' and t.idxID=?";
		Query quer = em.createQuery(sql);
		quer.setParameter(1, strAssessor);
		quer.setParameter(2, Integer.valueOf(idxID));
		quer.executeUpdate();
	}

	/**
	 * Moves an account from '1' to '2', which puts it back in the supplier's list from
	 * searchnoAuditingAccountSupp.
	 */
	public void reject(String idxID) {
		String sql = "update Taccount t set t.strState='2' where t.strState='1' and t.idxID=?";
		Query quer = em.createQuery(sql);
		quer.setParameter(1, Integer.valueOf(idxID));
		quer.executeUpdate();
	}

	public Map searchauditedAccount(List<String> roles, Map mapParam,
			String userCard, String strCurrentPage, String strPageSize) {
		try {
			String sql1 = "from Tuseraccount t where t.sCMUser=?";
			Query quer = em.createQuery(sql1);
			quer.setParameter(1, userCard);
			Tuseraccount useraccount = (Tuseraccount) quer.getSingleResult();

			List accountlist = this.charToList(useraccount.getAccountUser(),
					",");

			// Reviewed accounts are those in states '3', '4' or '5' for any of the user's
			// checkers.
			String sql = "from Taccount t where (t.strState='3' or t.strState='4' or t.strState='5') and ("
					+ this.listToQuery("t.accountChecker", accountlist) + ")";

			return findObjects(true, roles, mapParam, sql, strCurrentPage,
					strPageSize);
		} catch (Exception e) {
			return null;
		}
	}

	public Map searchauditedAccountSupp(List<String> roles, Map mapParam,
			String providerCode, String strCurrentPage, String strPageSize) {
		try {
			List listpam = new ArrayList();
			String sql = "from Taccount t where (t.strState='3' or t.strState='4' or t.strState='5') and t.providerCode=?";
			listpam.add(providerCode);
			return findObjects(true, roles, mapParam, sql, listpam,
					strCurrentPage, strPageSize);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same as searchauditedAccountSupp but without state '5'.
	 */
	public Map searchauditedAccountSupp1(List<String> roles, Map mapParam,
			String providerCode, String strCurrentPage, String strPageSize) {
		try {
			List listpam = new ArrayList();
			String sql = "from Taccount t where (t.strState='3' or t.strState='4') and t.providerCode=?";
			listpam.add(providerCode);
			return findObjects(true, roles, mapParam, sql, listpam,
					strCurrentPage, strPageSize);
		} catch (Exception e) {
			return null;
		}
	}

	public Tuseraccount searchTuseraccount(String userCard) {
		String sql = "from Tuseraccount t where t.sCMUser=?";
		Query quer = em.createQuery(sql);
		quer.setParameter(1, userCard);
		try {
			return (Tuseraccount) quer.getSingleResult();
		} catch (Exception e) {
			return null;
		}
	}

	public void delTuseraccount(String userCard) {
		// Does nothing when no Tuseraccount exists for the card, because searchTuseraccount
		// returns null then.
		Tuseraccount useraccount = this.searchTuseraccount(userCard);
		if (useraccount != null)
			em.remove(useraccount);
	}

	public void delDataRole(Integer userCard) {
		// Bulk-deletes every data-role link of the user id.
		String sql = "delete from Tuserdatarole t where t.userId=?";
		Query query = em.createQuery(sql);
		query.setParameter(1, userCard);
		query.executeUpdate();
	}

	public void delAccount(String providerCode, String idxID) {
		// Deletes only when both the supplier code and the id match.
		String sql = "delete from Taccount t where t.providerCode=? and t.idxID=?";
		Query quer = em.createQuery(sql);
		quer.setParameter(1, providerCode);
		quer.setParameter(2, Integer.valueOf(idxID));
		quer.executeUpdate();
	}

	public List searchAccountchecker() {
		try {
			String sql = "from Taccountchecker where 1=1";
			return em.createQuery(sql)
					.getResultList();
		} catch (Exception e) {
			return null;
		}
	}

	public Taccountchecker searchAccountchecker(String straccountChecker) {
		try {
			String sql = "from Taccountchecker t where t.accountChecker=?";
			Query quer = em.createQuery(sql);
			quer.setParameter(1, straccountChecker);
			return (Taccountchecker) quer.getSingleResult();
		} catch (Exception e) {
			return null;
		}
	}

	public void delTaccountchecker(String strID) {
		// Failures, including a non-numeric id, are caught and printed, and the call returns
		// normally.
		try {
			String sql = "delete from Taccountchecker t where t.idxID=?";
			Query quer = em.createQuery(sql);
			quer.setParameter(1, Integer.valueOf(strID));
			quer.executeUpdate();
		} catch (Exception e) {
			System.out.println("删除Taccountchecker出错");
		}
	}

	public Taccount findTaccountByAccountName(String strAccountName) {
		try {
			String sql = "from Taccount t where t.accountName=?";
			Query quer = em.createQuery(sql);
			quer.setParameter(1, strAccountName);
			return (Taccount) quer.getSingleResult();
		} catch (Exception e) {
			return null;
		}
	}

	public void sendAccount(String providerCode, String idxID) {
		// Sets state '1' whatever the current state is, which places the account in the checkers'
		// pending list from searchnoAuditingAccount.
		String sql = "update Taccount t set t.strState='1' where t.providerCode=? and t.idxID=?";
		Query quer = em.createQuery(sql);
		quer.setParameter(1, providerCode);
		quer.setParameter(2, Integer.valueOf(idxID));
		quer.executeUpdate();
	}

	/**
	 * Pages technology notices, newest publication date first, optionally limited to one supplier;
	 * any failure returns null.
	 */
	public Map searchNewTechMap(List<String> roles, Map mapParam,
			String providerCode, String strCurrentPage, String strPageSize) {
		try {
			List stringlist = new ArrayList();
			StringBuffer strQuery = new StringBuffer(
					"select t from TNewTechnology t where 1=1 ");

			if (!nullOrBlank(providerCode)) {
				strQuery.append("  and t.providerCode.idxProviderCode =?");
				stringlist.add(providerCode);
			}
			strQuery.append("   order by t.pubDate desc");
			if (stringlist.size() > 0) {
				return findObjects(true, roles, mapParam, strQuery.toString(),
						stringlist, strCurrentPage, strPageSize);
			} else {
				return findObjects(true, roles, mapParam, strQuery.toString(),
						strCurrentPage, strPageSize);
			}

		} catch (Exception e) {
			return null;
		}
	}

	// 按id 找到新技术交流信息
	public TNewTechnology getNewTech(List<String> roles, Map mapParam,
			String idxID, String suppCode) throws SQLException {
		String strSql = "select t from TNewTechnology t where t.idxID=?";
		// The supplier condition and its second parameter are added together, so placeholder
		// positions stay aligned. DataFilter then adds the role filter, and getSingleResult throws
		// when the notice is not found.
		boolean hasSuppCode = suppCode != null && !suppCode.equals("");
		if (hasSuppCode) {
			strSql = strSql + " and t.providerCode.idxProviderCode=?";
		}
		strSql = DataFilter.sqlAddFilter(strSql, roles, mapParam);
		Query quer = em.createQuery(strSql);
		quer.setParameter(1, Integer.valueOf(idxID));
		if (hasSuppCode) {
			quer.setParameter(2, suppCode);
		}
		return (TNewTechnology) quer.getSingleResult();
	}

	public Taccount findTaccountById(String idxID) {
		// Finds the account only while it is in state '1', so an account that has already been
		// handled gives null.
		String sql = "from Taccount t where t.strState='1' and t.idxID=?";
		Query quer = em.createQuery(sql);
		quer.setParameter(1, Integer.valueOf(idxID));
		try {
			return (Taccount) quer.getSingleResult();
		} catch (Exception e) {
			return null;
		}

	}

	public Taccounttemplet findTaccounttemplet() {
		try {
			String sql = "from Taccounttemplet where 1=1";
			// Expects exactly one template row; none or several give null.
			return (Taccounttemplet) em
					.createQuery(sql).getSingleResult();
		} catch (Exception e) {
			return null;
		}
	}

	public int UpdateTNewTechnology(TNewTechnology tnt) {
		try {
			// Returns 1 after the merge and -1 when it throws.
			em.merge(tnt);
			return 1;
		} catch (Exception e) {
			return -1;
		}

	}

	/**
	 * Pages storage rows as "checked" or "noCheck", with optional plant, consignment date,
	 * supplier, PO and material filters; any failure returns null.
	 */
	public Map searchStorageData(List<String> roles, Map mapParam,
			String strType, String strfactory, String strConsignBeginDate,
			String strProviderCode, String strConsignEndDate,
			String strProviderName, String strPoNo, String strMaterialNo,
			String strCurrentPage, String strPageSize) {
		try {
			String sql = null;
			List listpam = new ArrayList();
			// For non-null quantities the two conditions are exact complements: noCheck is the
			// negation of checked under De Morgan's law. Only these two type values set a base
			// query.
			if (strType.equals("checked")) {
				sql = "from Tstorage t where t.invoiceQuantity=0 and t.verifiedQuantity!=0 and t.verifingQuantity=0";
			} else if (strType.equals("noCheck")) {
				sql = "from Tstorage t where (t.invoiceQuantity!=0 or t.verifiedQuantity=0 or t.verifingQuantity!=0)";
			}
			if (!nullOrBlank(strfactory)) {
				// Plant is matched here as a substring; the other storage searches compare it
				// exactly.
				sql += " and t.plant like ?";
				listpam.add("%" + strfactory + "%");
			}
			// Consignment date bounds are inclusive here, unlike the strict one-sided bounds in
			// the PO search.
			if (!nullOrBlank(strConsignBeginDate)
					&& !nullOrBlank(strConsignEndDate)) {
				sql += " and to_date(t.consigDate,'yyyy-mm-dd') between to_date(?, 'yyyy-mm-dd') and to_date(?, 'yyyy-mm-dd')";
				listpam.add(strConsignBeginDate);
				listpam.add(strConsignEndDate);
			} else if (!nullOrBlank(strConsignBeginDate)
					&& nullOrBlank(strConsignEndDate)) {
				sql += " and to_date(t.consigDate,'yyyy-mm-dd')>=to_date(?, 'yyyy-mm-dd')";
				listpam.add(strConsignBeginDate);
			} else if (nullOrBlank(strConsignBeginDate)
					&& !nullOrBlank(strConsignEndDate)) {
				sql += " and to_date(t.consigDate,'yyyy-mm-dd')<=to_date(?, 'yyyy-mm-dd')";
				listpam.add(strConsignEndDate);
			}
			if (!nullOrBlank(strProviderCode)) {
				sql += " and t.providerCode = ?";
				listpam.add(strProviderCode);
			}
			if (!nullOrBlank(strProviderName)) {
				sql += " and t.providerName like ?";
				listpam.add("%" + strProviderName + "%");
			}
			if (!nullOrBlank(strPoNo)) {
				sql += " and t.poNo = ?";
				listpam.add(strPoNo);
			}
			if (!nullOrBlank(strMaterialNo)) {
				sql += " and t.materielNo = ?";
				listpam.add(strMaterialNo);
			}
			if (listpam.size() > 0) {
				return findObjects(true, roles, mapParam, sql, listpam,
						strCurrentPage, strPageSize);
			} else {
				return findObjects(true, roles, mapParam, sql, strCurrentPage,
						strPageSize);
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same two storage categories as searchStorageData, newest consignment first, with no further
	 * filters.
	 */
	public Map StorageDataList(List<String> roles, Map mapParam, String strType,
			String strCurrentPage, String strPageSize) {
		try {
			String sql = null;
			if (strType.equals("noCheck")) {
				sql = "from Tstorage t where (t.invoiceQuantity!=0 or t.verifiedQuantity=0 or t.verifingQuantity!=0) order by t.consigDate desc";
			} else if (strType.equals("checked")) {
				sql = "from Tstorage t where (t.invoiceQuantity=0 and t.verifiedQuantity!=0 and t.verifingQuantity=0) order by t.consigDate desc";
			}
			return findObjects(true, roles, mapParam, sql, strCurrentPage,
					strPageSize);
		} catch (Exception e) {
			return null;
		}
	}

	public List getStorageDataList(List<String> roles, Map mapParam,
			String strType) throws SQLException {
		try {
			String sql = null;
			if (strType.equals("noCheck")) {
				sql = "from Tstorage t where t.invoiceQuantity!=0 or t.verifiedQuantity=0 or t.verifingQuantity!=0 order by t.consigDate desc";
			} else if (strType.equals("checked")) {
				sql = "from Tstorage t where t.invoiceQuantity=0 and t.verifiedQuantity!=0 and t.verifingQuantity=0 order by t.consigDate desc";
			}
			// The role filter is applied to the full query text, and the result is not paged.
			sql = DataFilter.sqlAddFilter(sql, roles, mapParam);
			Query quer = em.createQuery(sql);
			return quer.getResultList();
		} catch (Exception e) {
			System.out.println("get tstorage error");
			return null;
		}
	}

	/**
	 * Unpaged version of the storage search. Both strProCode and strProviderCode, when given, add
	 * an equality on providerCode.
	 */
	public List searchStorageDataList(List<String> roles, Map mapParam,
			String strType, String strProCode, String strfactory,
			String strConsignBeginDate, String strProviderCode,
			String strConsignEndDate, String strProviderName, String strPoNo,
			String strMaterialNo) throws SQLException {
		try {
			String sql = null;
			List listpam = new ArrayList();
			if (strType.equals("checked")) {
				sql = "from Tstorage t where t.invoiceQuantity=0 and t.verifiedQuantity!=0 and t.verifingQuantity=0";
			} else if (strType.equals("noCheck")) {
				sql = "from Tstorage t where (t.invoiceQuantity!=0 or t.verifiedQuantity=0 or t.verifingQuantity!=0)";
			}
			if (!nullOrBlank(strProCode)) {
				sql += "  and t.providerCode=?";
				listpam.add(strProCode);
			}
			if (!nullOrBlank(strfactory)) {
				sql += " and t.plant = ?";
				listpam.add(strfactory);
			}
			if (!nullOrBlank(strConsignBeginDate)
					&& !nullOrBlank(strConsignEndDate)) {
				sql += " and to_date(t.consigDate,'yyyy-mm-dd') between to_date(?, 'yyyy-mm-dd') and to_date(?, 'yyyy-mm-dd')";
				listpam.add(strConsignBeginDate);
				listpam.add(strConsignEndDate);
			} else if (!nullOrBlank(strConsignBeginDate)
					&& nullOrBlank(strConsignEndDate)) {
				sql += " and to_date(t.consigDate,'yyyy-mm-dd')>=to_date(?, 'yyyy-mm-dd')";
				listpam.add(strConsignBeginDate);
			} else if (nullOrBlank(strConsignBeginDate)
					&& !nullOrBlank(strConsignEndDate)) {
				sql += " and to_date(t.consigDate,'yyyy-mm-dd')<=to_date(?, 'yyyy-mm-dd')";
				listpam.add(strConsignEndDate);
			}
			if (!nullOrBlank(strProviderCode)) {
				sql += " and t.providerCode = ?";
				listpam.add(strProviderCode);
			}
			if (!nullOrBlank(strProviderName)) {
				sql += " and t.providerName like ?";
				listpam.add("%" + strProviderName + "%");
			}
			if (!nullOrBlank(strPoNo)) {
				sql += " and t.poNo = ?";
				listpam.add(strPoNo);
			}
			if (!nullOrBlank(strMaterialNo)) {
				sql += " and t.materielNo = ?";
				listpam.add(strMaterialNo);
			}
			sql += " order by t.consigDate desc";
			sql = DataFilter.sqlAddFilter(sql, roles, mapParam);
			Query quer = em.createQuery(sql);

			if (listpam.size() > 0) {
				replacePlaceholder(quer, listpam);
			}
			return quer.getResultList();
		} catch (Exception e) {
			System.out.println("get StorageDataList error ");
			return null;
		}
	}

	public Tstorage findTstorage(String strYear, String strConsigItem,
			String strPoNo, String strRowItem, String strConsigCode) {
		try {
			// A storage row is identified by year, consignment item, PO number, row item and
			// consignment code together; zero or several matches give null.
			String sql = "from Tstorage t where t.strYear=? and t.consigItem=? and t.poNo=? and t.rowItem=? and t.consigCode=?";
			Query quer = em.createQuery(sql);
			quer.setParameter(1, strYear);
			quer.setParameter(2, strConsigItem);
			quer.setParameter(3, strPoNo);
			quer.setParameter(4, strRowItem);
			quer.setParameter(5, strConsigCode);
			return (Tstorage) quer.getSingleResult();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Supplier-side storage search in which strProCode is always bound to providerCode and plant
	 * must match exactly; an strType other than the two values leaves the supplier code unbound.
	 */
	public Map searchStorageData(List<String> roles, Map mapParam,
			String strType, String strProCode, String strfactory,
			String strConsignBeginDate, String strProviderCode,
			String strConsignEndDate, String strProviderName, String strPoNo,
			String strMaterialNo, String strCurrentPage, String strPageSize) {
		try {
			String sql = null;
			List listpam = new ArrayList();
			if (strType.equals("checked")) {
				sql = "from Tstorage t where t.invoiceQuantity=0 and t.verifiedQuantity!=0 and t.verifingQuantity=0 and t.providerCode=?";
				listpam.add(strProCode);
			} else if (strType.equals("noCheck")) {
				sql = "from Tstorage t where (t.invoiceQuantity!=0 or t.verifiedQuantity=0 or t.verifingQuantity!=0) and t.providerCode=?";
				listpam.add(strProCode);
			}
			if (!nullOrBlank(strfactory)) {
				sql += " and t.plant = ?";
				listpam.add(strfactory);
			}
			if (!nullOrBlank(strConsignBeginDate)
					&& !nullOrBlank(strConsignEndDate)) {
				sql += " and to_date(t.consigDate,'yyyy-mm-dd') between to_date(?, 'yyyy-mm-dd') and to_date(?, 'yyyy-mm-dd')";
				listpam.add(strConsignBeginDate);
				listpam.add(strConsignEndDate);
			} else if (!nullOrBlank(strConsignBeginDate)
					&& nullOrBlank(strConsignEndDate)) {
				sql += " and to_date(t.consigDate,'yyyy-mm-dd')>=to_date(?, 'yyyy-mm-dd')";
				listpam.add(strConsignBeginDate);
			} else if (nullOrBlank(strConsignBeginDate)
					&& !nullOrBlank(strConsignEndDate)) {
				sql += " and to_date(t.consigDate,'yyyy-mm-dd')<=to_date(?, 'yyyy-mm-dd')";
				listpam.add(strConsignEndDate);
			}
			if (!nullOrBlank(strProviderCode)) {
				sql += " and t.providerCode = ?";
				listpam.add(strProviderCode);
			}
			if (!nullOrBlank(strProviderName)) {
				sql += " and t.providerName like ?";
				listpam.add("%" + strProviderName + "%");
			}
			if (!nullOrBlank(strPoNo)) {
				sql += " and t.poNo = ?";
				listpam.add(strPoNo);
			}
			if (!nullOrBlank(strMaterialNo)) {
				sql += " and t.materielNo = ?";
				listpam.add(strMaterialNo);
			}
			if (listpam.size() > 0) {
				return findObjects(true, roles, mapParam, sql, listpam,
						strCurrentPage, strPageSize);
			} else {
				return findObjects(true, roles, mapParam, sql, strCurrentPage,
						strPageSize);
			}
		} catch (Exception e) {
			return null;
		}
	}

	public Map storageDataList(List<String> roles, Map mapParam,
			String strType, String strProCode, String strCurrentPage,
			String strPageSize) {
		try {
			String sql = null;
			List listpam = new ArrayList();
			if (strType.equals("noCheck")) {
				// Same as StorageDataList, but limited to one supplier.
				sql = "from Tstorage t where (t.invoiceQuantity!=0 or t.verifiedQuantity=0 or t.verifingQuantity!=0) and t.providerCode=? order by t.consigDate desc";
				listpam.add(strProCode);
			} else if (strType.equals("checked")) {
				sql = "from Tstorage t where t.invoiceQuantity=0 and t.verifiedQuantity!=0 and t.verifingQuantity=0 and t.providerCode=? order by t.consigDate desc";
				listpam.add(strProCode);
			}
			if (listpam.size() > 0) {
				return findObjects(true, roles, mapParam, sql, listpam,
						strCurrentPage, strPageSize);
			} else {
				return findObjects(true, roles, mapParam, sql, strCurrentPage,
						strPageSize);
			}
		} catch (Exception e) {
			return null;
		}
	}

	public TSendAbout getSendAbout(int idxID) {
		try {
			// Zero or several matches, or any failure, give null.
			String sql = "from TSendAbout t where t.idxID=?";
			Query quer = em.createQuery(sql);
			quer.setParameter(1, idxID);
			return (TSendAbout) quer.getSingleResult();
		} catch (Exception e) {
			return null;
		}
	}

	public int UpdateSendAbout(TSendAbout tsa) {
		try {
			em.merge(tsa);
			return 1;
		} catch (Exception e) {
			return -1;
		}
	}

	public List searchAllPO() {
		try {
			// Native query over the whole TPO table, mapped back to TPO entities; a failure prints
			// a message and returns null.
			String query = "select * from TPO where 1=1";
			return em.createNativeQuery(query, TPO.class)
					.getResultList();
		} catch (Exception e) {
			System.out.println("List searchAllPO() 失败");
			return null;
		}
	}

	public void autoSend() throws NamingException, JMSException,
			DocumentException {
		// Delegates to the static sendMessage.autoSend and passes its checked exceptions on
		// unchanged.
		sendMessage.autoSend();
	}

	public TSendAbout getTsa(String plant) {
		String sql = "from TSendAbout t where t.plant=?";
		Query query = em.createQuery(sql);
		query.setParameter(1, plant);
		// Expects exactly one TSendAbout per plant; getSingleResult throws when there is none or
		// several.
		TSendAbout sender = (TSendAbout) query.getSingleResult();
		if (sender == null)
			System.out.println(plant + "工厂对应的TSendAbout没找到");
		return sender;
	}

	/**
	 * 给Sql语句增加新老PO类型查询条件串
	 * 
	 * @param strSql
	 *            原有的sql语句
	 * @param potype
	 *            为空时查poType为空的PO，否则查poType为2的PO
	 * @return 增加条件后的sql语句
	 */
	public String addDiffPo(String strSql, String potype) {
		if (nullOrBlank(potype)) {
			strSql = strSql + " and t.poType is null";
		} else {
			strSql = strSql + " and t.poType='2'";
		}
		return strSql;
	}

	/**
	 * <p>
	 * 将符合该实体的对象保存在数据库中
	 * <p>
	 * 再根据传递的主键name和主键对应的值来 作为where的条件
	 * 
	 * @param obj
	 * @param pk
	 *            主键name
	 * @param getpk
	 *            主键值得方法名
	 */
	@SuppressWarnings("unchecked")
	public void updatesql(Object obj, String pk, String getpk)
			throws NoSuchMethodException, IllegalAccessException,
			IllegalArgumentException, InvocationTargetException {
		// Dates are written as yyyy-MM-dd text and parsed back in the query with to_date.
		DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		String sql = "update ";
		String sql2 = null;
		Class<?>[] paras = null;
		Object[] args = null;
		List params = new ArrayList();
		// Only fields declared on the object's own class are read; inherited fields are not
		// updated.
		Field[] fields = obj.getClass().getDeclaredFields();
		sql += obj.getClass().getName() + " t set ";
		Object valueobj;
		for (int i = 0; i < fields.length; i++) {
			String fieldname = fields[i].getName();
			// "pk"为一个组合主键 UID为对象的 唯一标识 ，都不用去处理
			if (fieldname.equals("serialVersionUID")
					|| fieldname.equals("pk")) {
				continue;
			} else {
				// The getter name comes from the field name, so "deliveryDate" becomes
				// getDeliveryDate; a field without such a declared getter throws
				// NoSuchMethodException.
				Method getmethod = obj.getClass().getDeclaredMethod(
						"get"
								+ fieldname.substring(0, 1).toUpperCase()
								+ fieldname.substring(1), paras);
				// Null values are skipped, so the update sets only the fields that currently hold
				// a value and leaves the others unchanged in the database.
				if (getmethod.invoke(obj, args) != null) {
					// The exact class name is compared, so only java.util.Date itself is
					// formatted; a subclass value is bound unchanged.
					if (getmethod.invoke(obj, args).getClass().toString()
							.equals("class java.util.Date")) {
						valueobj = f.format(getmethod
								.invoke(obj, args));
					} else {
						valueobj = getmethod.invoke(obj, args);
					}
					if (valueobj != null
							&& getmethod.invoke(obj, args).getClass()
									.toString().equals("class java.util.Date")) {
						// sql2 starts as null, so the first append produces text that begins with
						// "null, t.a=?". The substring(5) below removes "null," and keeps the
						// assignments.
						sql2 += ", t." + fieldname + "=to_date(?,'yyyy-mm-dd')  ";
						params.add(valueobj);
					} else if (valueobj != null) {
						sql2 += ", t." + fieldname + "=?  ";
						params.add(valueobj);
					}
				}
			}
		}

		// The key is read through the named getter and bound last, after the set values in field
		// declaration order, matching the order of the placeholders.
		Method getmethod = obj.getClass().getDeclaredMethod(getpk, paras);
		valueobj = getmethod.invoke(obj, args);

		sql2 += " where t." + pk + "=?";
		params.add(valueobj);
		Query query = em.createQuery(sql + sql2.substring(5));
		replacePlaceholder(query, params);
		query.executeUpdate();
	}

	/***
	 * 获取唯一的PO，OK单-ZMMWK019
	 */
	@SuppressWarnings("unchecked")
	public Tzmmwk019 searchkey019(String ebeln, String ebelp) {
		// Looks up one order line by its two key parts and excludes account type 'K'.
		try {
			StringBuffer query = new StringBuffer(
					"from Tzmmwk019 t where t.tzmmwk019PK.ebeln =? and t.tzmmwk019PK.ebelp =? and (t.knttp<>'K' or t.knttp is null)");
			Query quer = em.createQuery(query.toString());
			quer.setParameter(1, ebeln);
			quer.setParameter(2, ebelp);
			// An empty result returns null at once. Otherwise getSingleResult runs the query again
			// and throws when several rows match; the catch prints the message and returns null.
			if (quer.getResultList().size() == 0) {
				return null;
			}
			return (Tzmmwk019) quer.getSingleResult();
		} catch (Exception e) {
			System.out.println("public TZmmwk019 searchkey019(String ebeln, String ebelp)重复.");
			return null;
		}
	}
	/***
	 * 获取唯一的PO，OK单-ZMMWK019，不限定K
	 */
	@SuppressWarnings("unchecked")
	public Tzmmwk019 searchkey019OnlyNP(String ebeln, String ebelp) {
		// Same as searchkey019 but without the account type condition.
		try {
			StringBuffer query = new StringBuffer(
					"from Tzmmwk019 t where t.tzmmwk019PK.ebeln =? and t.tzmmwk019PK.ebelp =?");
			Query quer = em.createQuery(query.toString());
			quer.setParameter(1, ebeln);
			quer.setParameter(2, ebelp);
			if (quer.getResultList().size() == 0) {
				return null;
			}
			return (Tzmmwk019) quer.getSingleResult();
		} catch (Exception e) {
			System.out.println("public TZmmwk019 searchkey019(String ebeln, String ebelp)重复.");
			return null;
		}
	}
	

	/***
	 * 获取增值税率-ZMMWK0192
	 */
	@SuppressWarnings("unchecked")
	public Tzmmwk0192 search0192ByMWSKZ(String mwskz) {
		try {
			// Looks the tax row up directly by the given code; any failure returns null.
			return em.find(Tzmmwk0192.class, mwskz);
		} catch (Exception e) {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	public Map<String, List<Tzmmwk020>> searchAll0200(String fromdate,
			String todate) {
		List<Tzmmwk020> list020 = new ArrayList<Tzmmwk020>();
		// Dots are stripped from both date strings before parsing; rows with tcode 'MBST' are
		// excluded, and bwart is bound to the literal "103".
		String strSQL = "from Tzmmwk020 t where t.budat  between to_date(replace(?,'.',''),'yyyy-mm-dd') and to_date(replace(?,'.',''),'yyyy-mm-dd') and (t.tcode<>'MBST' or t.tcode is null)   and t.bwart=?";
		Query quer = em.createQuery(strSQL);
		quer.setParameter(1, fromdate);
		quer.setParameter(2, todate);
		quer.setParameter(3, "103");
		list020 = quer.getResultList();
		List<Tzmmwk020> poLineRows = new ArrayList<Tzmmwk020>();
		Map<String, List<Tzmmwk020>> map020 = new HashMap<String, List<Tzmmwk020>>();
		if (list020.size() > 0) {
			Iterator<Tzmmwk020> zmmwk020iter = list020.iterator();
			while (zmmwk020iter.hasNext()) {
				Tzmmwk020 zmmwk020 = zmmwk020iter.next();
				// Rows are grouped under the key ebeln + "-" + ebelp, so ebeln E1 and ebelp 10
				// share the list stored under "E1-10", kept in query order.
				poLineRows = map020.get(zmmwk020.getEbeln() + "-" + zmmwk020.getEbelp());
				if (poLineRows == null) {
					poLineRows = new ArrayList<Tzmmwk020>();
					map020.put(zmmwk020.getEbeln() + "-" + zmmwk020.getEbelp(),
							poLineRows);
				}
				poLineRows.add(zmmwk020);
			}
		}
		return map020;
	}

	@SuppressWarnings("unchecked")
	public Map<String, List<Tzmmwk020>> searchAll0201(Set poLineKeys) {
		// Loads every row whose tcode is not 'MBST' and filters in memory, keeping only rows whose
		// "ebeln-ebelp" key is in poLineKeys; the set must hold keys in that exact form.
		List<Tzmmwk020> list020 = new ArrayList<Tzmmwk020>();
		String strSQL = "from Tzmmwk020 t where (t.tcode<>'MBST' or t.tcode is null)";
		Query quer = em.createQuery(strSQL);
		list020 = quer.getResultList();
		Map<String, List<Tzmmwk020>> map020 = new HashMap<String, List<Tzmmwk020>>();
		List<Tzmmwk020> poLineRows = new ArrayList<Tzmmwk020>();
		if (list020.size() > 0) {
			Iterator<Tzmmwk020> zmmwk020iter = list020.iterator();
			while (zmmwk020iter.hasNext()) {
				Tzmmwk020 zmmwk020 = zmmwk020iter.next();
				if (poLineKeys.contains(zmmwk020.getEbeln() + "-"
						+ zmmwk020.getEbelp())) {
					poLineRows = map020.get(zmmwk020.getEbeln() + "-"
							+ zmmwk020.getEbelp());
					if (poLineRows == null) {
						poLineRows = new ArrayList<Tzmmwk020>();
						map020.put(zmmwk020.getEbeln() + "-"
								+ zmmwk020.getEbelp(), poLineRows);
					}
					poLineRows.add(zmmwk020);
				}
			}
		}
		return map020;
	}

	@SuppressWarnings("unchecked")
	public Map<String, Tzmmwk019> searchkey019() {
		// Maps "ebeln-ebelp" to the order line for every line without account type 'K'; a later
		// duplicate key overwrites the earlier one.
		Map<String, Tzmmwk019> map019 = new HashMap<String, Tzmmwk019>();
		List<Tzmmwk019> list019 = new ArrayList<Tzmmwk019>();
		String strSQL = "select t from Tzmmwk019 t where (t.knttp<>'K' or t.knttp is null)";
		Query quer = em.createQuery(strSQL);
		list019 = quer.getResultList();
		if (list019.size() > 0) {
			Tzmmwk019 temp019;
			// In this for statement the body fetches the next row into temp019 and the update
			// clause then stores it, so each row is put right after it is read.
			for (Iterator<Tzmmwk019> zmmwk019iter = list019.iterator(); zmmwk019iter
					.hasNext(); map019.put((new StringBuilder(
					String.valueOf(temp019.getTzmmwk019PK().getEbeln())))
					.append("-").append(temp019.getTzmmwk019PK().getEbelp())
					.toString(), temp019))
				temp019 = zmmwk019iter.next();

		}
		return map019;
	}

	@SuppressWarnings("unchecked")
	public Map<String, String> search0192ByMWSKZ() {
		// Maps each tax code to the text form of its fkbetr value; duplicate codes keep the last
		// row read.
		Map<String, String> map0192 = new HashMap<String, String>();
		List<Tzmmwk0192> list0192 = new ArrayList<Tzmmwk0192>();
		String strSQL = "select t from Tzmmwk0192 t";
		Query quer = em.createQuery(strSQL);
		list0192 = quer.getResultList();
		if (list0192.size() > 0) {
			Tzmmwk0192 sqlRst;
			for (Iterator<Tzmmwk0192> sqlRstIter = list0192.iterator(); sqlRstIter
					.hasNext(); map0192.put(sqlRst.getMwskz(),
					String.valueOf(sqlRst.getFkbetr())))
				sqlRst = sqlRstIter.next();

		}
		return map0192;
	}

	/***
	 * 根据主键查询Tzmmwk021
	 */
	public Tzmmwk021 searchTzmmwk021ByPK(Tzmmwk021PK zmm021pk) {
		try {
			// Any failure in the key lookup returns null.
			return em.find(Tzmmwk021.class, zmm021pk);
		} catch (Exception e) {
			return null;
		}

	}

	/***
	 * 根据主键查询Tzmmwk022
	 */
	public Tzmmwk022 searchTzmmwk022ByPK(Tzmmwk022PK zmm022pk) {
		try {
			return em.find(Tzmmwk022.class, zmm022pk);
		} catch (Exception e) {
			return null;
		}

	}
	public List<Tzmmwk022> searchTzmmwk022ByPK(
			List<Tzmmwk022PK> tzmmwk022PKs) {
		// Results keep the input order, and a key without a row adds a null in its place; a null
		// key list gives an empty list.
		List<Tzmmwk022> providers = new ArrayList<Tzmmwk022>();
		Tzmmwk022 provider = null;
		if (tzmmwk022PKs != null)
			for (int i = 0; i < tzmmwk022PKs.size(); i++) {
				provider = searchTzmmwk022ByPK(tzmmwk022PKs.get(i));
				providers.add(provider);
			}
		return providers;
	}

	
	@Override
	public void SynVmiStorage(SAP sap, String werks, IServiceA service) throws SQLException {
		
		// Splits werks on commas into FactoryInput objects and hands them to a new SynFun together
		// with the SAP handle and the service.
		SynFun synFun = new SynFun();
		synFun.SynVmiStorage(sap, this.charToListFac(werks, ","), service);
		
	}
	
	@Override
	public void synPoItem020(SAP sap, String werks,String fromdate,String todate,
			IService service) throws Exception {
		
		SynFun synFun = new SynFun();
		synFun.synPoItem020(sap, this.charToListFac(werks, ","),fromdate,todate,service);
		
	}

	
	@Override
	public void syn021(SAP sap, String companycode, String fromdate,
			String todate, IService service) throws Exception {
		SynFun synFun = new SynFun();
		// Company-based syncs split the codes into CompanyInput objects instead of FactoryInput.
		synFun.synFunc021(sap, this.charToListCompany(companycode, ","), fromdate, todate, service);
	}

	
	public void syn022(SAP sap, String companycode, String fromdate,
			String todate, IService service) {
		 
		SynFun synFun = new SynFun();
		synFun.synFunc022(sap, this.charToListCompany(companycode, ","), fromdate, todate, service);
		
	}

	
	@Override
	public void synPO(SAP sap, String companycode,String fromdate,String todate,
			IServiceA service) throws Exception {
		SynFun synFun = new SynFun();
		synFun.synPO(sap, this.charToListCompany(companycode, ","),fromdate,todate,service);
	}


	@Override
	public void synPoItem019(SAP sap, String werks,String fromdate,String todate,
			IService service) throws Exception {
		SynFun synFun = new SynFun();
		synFun.synPoItem019(sap, this.charToListFac(werks, ","),fromdate,todate,service);
		
	}

	
	@Override
	public void synMarsterMaterials(SAP sap, String werks,String fromdate,String todate,
			IServiceA service) throws Exception {
		SynFun synFun = new SynFun();
		synFun.synMarsterMaterials(sap, this.charToListFac(werks, ","),fromdate,todate,service);
		
	}

	
	@Override
	public void synProMat(SAP sap, String werks, String fromdate,
			String todate, IServiceA service) throws Exception {
		SynFun synFun = new SynFun();
		synFun.synProMat(sap, this.charToListFac(werks, ","),fromdate,todate,service);
		
	}


	@Override
	public void synProvider(SAP sap, String werks, String fromdate,
			String todate, IServiceA service) throws Exception {
		SynFun synFun = new SynFun();
		synFun.synProvider(sap, this.charToListFac(werks, ","), fromdate, todate, service);
		
	}


	@Override
	public void synPriceHistory(SAP sap, String werks, String fromdate,
			String todate, IService service) throws Exception {
		SynFun synFun = new SynFun();
		synFun.synPriceHistory(sap, this.charToListFac(werks, ","), fromdate, todate, service);
		
	}

	@Override
	public void financeCompute(String strFactory,String fromdate,String todate,
			IService service) throws Exception {
		 //先删掉当前工厂的对帐中间表
		System.out.println("计算"+strFactory+"的对帐运算数据time:"+fromdate+"-----"+todate);
		// The factory's storage rows are deleted first, so the rows generated next replace them
		// instead of being added next to them. The call goes through the service passed in, not
		// this instance.
		service.delStorage(strFactory);
			    //调用对帐生成storage Table的算法
		 duizhang duizhang=new duizhang();
		 List list=new ArrayList();
		 // The delegate is cast to a Hibernate Session, so this needs Hibernate as the persistence
		 // provider. duizhang.jisuan fills the list, which insertAll then stores.
		 duizhang.jisuan((Session) em.getDelegate(), fromdate, todate, strFactory, list);
		 //插入生成的storage Table 里面
		 if(list!=null){
			 insertAll(list);
		 }
	}
	@Override
	public void synVmi017(SAP sap,String werks, String fromdate,
			String todate, IService service) throws Exception {
		SynFun synFun = new SynFun();
		// Unlike most sync methods, werks is passed on as the raw string without being split.
		synFun.synVmiData017(sap, werks, fromdate, todate, service);
		
	}

	@Override
	public void synVmi018(SAP sap,String werks, String fromdate,
			String todate, IService service) throws Exception {
		SynFun synFun = new SynFun();
		synFun.synVmiData018(sap, werks, fromdate, todate, service);
		
		
	}

	@Override
	public void synVmiReport3(SAP sap, String werks, String yearAndMonth,
			IService service) throws Exception {
		SynFun synFun = new SynFun();
		synFun.synVmiData3(sap, this.charToListFac(werks, ","), yearAndMonth, service);
	}

	/**
	 * 将字符串中的项分离为工厂输入
	 * 
	 * @param str
	 *            要分离的字符串
	 * @param regex
	 *            分隔符
	 * @return 工厂输入列表
	 */
	public List<FactoryInput> charToListFac(String str, String regex) {
		// Items are not trimmed: "1000, 2000" yields factories "1000" and " 2000".
		List<FactoryInput> list = new ArrayList<FactoryInput>();
		String[] array = str.split(regex);
		for (int i = 0; i < array.length; i++) {
			FactoryInput factoryInput = new FactoryInput();
			factoryInput.setFactory(array[i]);
			list.add(factoryInput);
		}
		return list;
	}

	/**
	 * 将字符串中的项分离为公司输入
	 * 
	 * @param str
	 *            要分离的字符串
	 * @param regex
	 *            分隔符
	 * @return 公司输入列表
	 */
	public List<CompanyInput> charToListCompany(String str, String regex) {
		// Builds one CompanyInput per item, untrimmed, just as charToListFac does.
		List<CompanyInput> list = new ArrayList<CompanyInput>();
		String[] array = str.split(regex);
		for (int i = 0; i < array.length; i++) {
			CompanyInput companyInput = new CompanyInput();
			companyInput.setCompany(array[i]);
			list.add(companyInput);
		}
		return list;
	}

	@Override
	public void updateAllForOrder(List<TPO> collections) {
		// Unlike updateAll, the first failing merge propagates and stops the loop.
		for(TPO order:collections)
			em.merge(order);

	}
	
	/**
	 * <font color=red>注:sql语句查询出来的结果list,有可能是Object，也有可能是Object[]</font><br>
	 * 暂将Object[] 的list强制转换为Object的list
	 * @param map
	 * @return
	 */
	
	public Map castList(Map map){
		// Replaces each row of the "List" entry with its first column and writes the new list back
		// into the same map; a row that is not an Object[] throws ClassCastException.
		List tempList = new ArrayList();
		List list = (List) map.get("List");
		for (Object ob : list) {
			@SuppressWarnings("unchecked")
			Object[] arrstr = (Object[])ob;
				tempList.add(arrstr[0]);
		}
		map.put("List", tempList);
		return map;
	}
	@SuppressWarnings("unchecked")
	public List searchTFile(List<String> roles, Map mapParam, String buyerId,
			String type, String providerCode, String idxID) throws SQLException {
		// Type and idxID are converted to Integer before the try block, so a non-numeric value
		// throws NumberFormatException to the caller instead of returning null.
		List stringlist = new ArrayList();
		StringBuffer strSql = new StringBuffer("select t from TFile t where 1=1 ");
		if (!nullOrBlank(buyerId)) {
			strSql.append("  and  t.buyId=?");
			stringlist.add(buyerId);
		}
		if (!nullOrBlank(type)) {
			strSql.append(" and t.type=?");
			stringlist.add(Integer.valueOf(type));
		}
		if (!nullOrBlank(providerCode)) {
			strSql.append(" and  t.providerCode=?");
			stringlist.add(providerCode);
		}
		if (!nullOrBlank(idxID)) {
			strSql.append("  and t.idxID=?");
			stringlist.add(Integer.valueOf(idxID));
		}

		strSql.append(" order by t.uploadDate DESC");

		// The role filter is applied after the ordering clause has been added, and the filtered
		// text is what gets run.
		String sql = DataFilter.sqlAddFilter(strSql.toString(), roles, mapParam);

		Query quer = em.createQuery(sql);
		if (stringlist.size() > 0) {
			replacePlaceholder(quer, stringlist);
		}
		try {
			return quer.getResultList();
		} catch (Exception e) {
			System.out.println("no TFile:buyerId=" + buyerId + ";type=" + type
					+ ";providercode=" + providerCode + ";idxID=" + idxID);
			return null;
		}

	}

}
