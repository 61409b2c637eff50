// Stand-in for the barcode server client's interface; implemented by byd.barcode.client.service.CachedBarcodeService.
package byd.barcode.client;

public interface BarcodeService {

    /** n new barcode numbers of the given type. */
    String[] getNumbers(String type, int n);
}
