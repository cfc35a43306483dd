package app.service.callback;

/**
 * Callback fired when the user picks one package from a list of offers.
 */
public interface PackageSelectListener {
    void  onPackageSelected(String title, int id, int price);
}
