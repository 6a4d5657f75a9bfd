/*
 * View contract giving the presenter the host Activity, the page's PhotoEditorView and a
 * FragmentManager supplied by the view.
 */
package com.galbefen.graphic.contract.view;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.mvp.IView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * 涂鸦页面的 View
 */
public interface ScribblePageView extends IView {
    Activity getActivity();

    PhotoEditorView getPhotoEditorView();

    FragmentManager provideFragmentManager();
}
