package com.rr.core.uiframe.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.rr.core.repository.RepositoryManager;
import com.rr.core.uiframe.view.PageView;

/**
 * Presenter of a page. The page calls the lifecycle hooks; the {@code @Repository} and
 * {@code @UseCase} fields are filled at the start of onCreate (or of onViewCreated if onCreate was
 * not called), all sharing one repository scope.
 */
public class PagePresenter<V extends PageView> {

    private V uiView;
    private boolean injected;

    public PagePresenter(V view) {
        this.uiView = view;
    }

    /**
     * The view; null after onDestroy.
     */
    public V getUIView() {
        return uiView;
    }

    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        inject();
    }

    /**
     * @param arguments the page arguments (fragment arguments or activity extras)
     */
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        inject();
    }

    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onViewDestroyed() {
    }

    public void onDestroy() {
        uiView = null;
    }

    private void inject() {
        if (!injected) {
            injected = true;
            RepositoryManager.create(this);
        }
    }
}
