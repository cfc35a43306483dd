/*
 * Single callback a view implements to hear that some work finished.
 */
package app.archive.view;

/**
 * 公共文件
 */

public interface CompletionView {

    void onComplete();
}
