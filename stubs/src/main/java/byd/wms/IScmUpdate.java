// Stand-in for the WMS client's ASN status update; served by byd.wms.SysnScmFactory.
package byd.wms;

public interface IScmUpdate {

    /** Sets the status of a known ASN; an unknown ASN is left unknown. */
    void updateAsnStatusForScm(String asnNo, String status);
}
