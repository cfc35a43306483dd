package home.view;

/**
 * Single callback receiving the page URL found by WebPresenter.
 */
public interface WebUrlView {

    void showUrl(String url);
}
