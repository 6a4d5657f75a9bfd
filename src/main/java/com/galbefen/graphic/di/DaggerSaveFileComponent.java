/*
 * A builder collects the app component and the save-file view, checks that both are set, and
 * passes them to a private constructor. Each later inject call builds a fresh model from the app
 * component's repository manager and a fresh presenter around that model and the view. It then
 * stores the presenter in the fragment.
 */
package com.galbefen.graphic.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.galbefen.graphic.core.contract.SaveFileView;
import com.galbefen.graphic.mvp.model.SaveFileModel;
import com.galbefen.graphic.mvp.presenter.SaveFilePresenter;
import com.galbefen.graphic.mvp.ui.fragment.SaveFileFragment;

import dagger.internal.Preconditions;

/**
 * Wires the saved-files model and presenter from the app component into {@link SaveFileFragment}.
 */
public final class DaggerSaveFileComponent implements SaveFileComponent {
  private final AppComponent appComponent;

  private final SaveFileView saveFileView;

  private DaggerSaveFileComponent(AppComponent appComponent, SaveFileView saveFileView) {
    this.appComponent = appComponent;
    this.saveFileView = saveFileView;
  }

  public static SaveFileComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SaveFileFragment fragment) {
    // Nothing is cached, so a new model and presenter are made on every call, and injecting the
    // same fragment twice replaces its earlier presenter.
    SaveFilePresenter presenter = new SaveFilePresenter(new SaveFileModel(appComponent.repositoryManager()), saveFileView);
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter);
  }

  private static final class Builder implements SaveFileComponent.Builder {
    private AppComponent appComponent;

    private SaveFileView saveFileView;

    @Override
    public SaveFileComponent.Builder appComponent(AppComponent appComponent) {
      // A null argument throws here at once, so a missing input fails on the setter call and not
      // later.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SaveFileComponent.Builder view(SaveFileView saveFileView) {
      this.saveFileView = Preconditions.checkNotNull(saveFileView);
      return this;
    }

    @Override
    public SaveFileComponent build() {
      // Build throws if either setter was never called. The order of the two setter calls does not
      // matter.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(saveFileView, SaveFileView.class);
      return new DaggerSaveFileComponent(appComponent, saveFileView);
    }
  }
}
