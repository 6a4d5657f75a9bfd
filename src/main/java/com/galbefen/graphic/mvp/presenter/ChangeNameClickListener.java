/*
 * Handles the confirm click of a rename popup. It copies the typed text into the presenter's word
 * model as its title, saves the model with WordModelQuery.update and closes the popup.
 */
package com.galbefen.graphic.mvp.presenter;

import android.view.View;
import android.widget.EditText;

import com.jess.arms.utils.ArmsUtils;
import com.galbefen.graphic.R;
import com.galbefen.graphic.app.util.ToastUtils;
import com.galbefen.graphic.app.util.WordModelQuery;

/**
 * 修改名称的点击监听
 */
class ChangeNameClickListener implements View.OnClickListener {
    final PictureLiteracyPresenter presenter;
    final EditText nameInput;

    ChangeNameClickListener(PictureLiteracyPresenter presenter, EditText nameInput) {
        this.presenter = presenter;
        this.nameInput = nameInput;
    }

    // 点击修改名称
    @Override
    public void onClick(View v) {
        // The input is not checked, so empty text is stored as an empty title. The title is set
        // before update so the saved record carries the new name.
        presenter.wordModel.setTitle(nameInput.getText().toString());
        WordModelQuery.update(presenter.wordModel);
        // The presenter's wordModel and renamePopup are read directly, so they must be set before
        // a click can arrive.
        presenter.renamePopup.dismiss();
        // The toast text is looked up from a string resource using the clicked view's context.
        ToastUtils.show(ArmsUtils.getString(v.getContext(),
                R.string.change_name_success));
    }
}
