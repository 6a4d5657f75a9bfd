// Stand-in for MVPArms (me.jessyan:arms, not served): the base Application. It builds the
// AppComponent that activities and fragments take their dependencies from.
package com.jess.arms.base;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Unlike MVPArms, whose BaseApplication hands onCreate to an AppDelegate that loads the
 * ConfigModule classes named in the manifest, this stub builds a fixed AppComponent and reads no
 * manifest entries.
 */
public class BaseApplication extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Gson gson = new Gson();
        RxErrorHandler rxErrorHandler = new RxErrorHandler();
        ImageLoader imageLoader = new ImageLoader();
        AppManager appManager = AppManager.getAppManager();
        appManager.init(this);
        IRepositoryManager repositoryManager = new RepositoryManager(gson);
        mAppComponent = new AppComponent() {
            @Override
            public Application application() {
                return BaseApplication.this;
            }

            @Override
            public Gson gson() {
                return gson;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }

            @Override
            public AppManager appManager() {
                return appManager;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }
        };
    }

    @Override
    public AppComponent getAppComponent() {
        // Null until onCreate has run; MVPArms checks its delegate here and throws instead.
        return mAppComponent;
    }
}
