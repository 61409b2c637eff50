// Stand-in for the WMS client's ASN status query; served by byd.wms.SysnScmFactory.
package byd.wms;

public interface IScmQuery {

    /** The status of the ASN (the delivery note's barcode), or null for an unknown ASN. */
    String queryByAsnNoForScm(String asnNo);
}
