/*
 * Base activity for user screens: init sets the title bar from the subclass's setBannerTitle,
 * tints the status bar with the yellow title colour, then builds an ActivityComponent and passes
 * it to injectActiviy, which does nothing here so subclasses can override it to inject themselves.
 * A presenter given to setPresenter is attached to its view at once and detached in onDestroy.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui.user;

import com.obnonia.renmaituanJinguoZhang.base.BasePresenter;
import com.obnonia.renmaituanJinguoZhang.base.CompatBaseActivity;
import com.obnonia.renmaituanJinguoZhang.car.ui.driver.BaseView;
import com.obnonia.renmaituanJinguoZhang.di.component.ActivityComponent;
import com.obnonia.renmaituanJinguoZhang.di.component.DaggerActivityComponent;
import com.obnonia.renmaituanJinguoZhang.widget.statusbarutil.StatusBarUtil;

public abstract class BaseUserActivity extends CompatBaseActivity {

  private BasePresenter presenter = null;
  private ActivityComponent activityComponent;

  @Override
  public void init() {
    initTitleBar(setBannerTitle());
    StatusBarUtil.setColor(this,getResources().getColor(com.obnonia.renmaituanJinguoZhang.R.color.yellow_title_color),0);
    injectComponent();
  }

  protected void injectComponent() {
    activityComponent = DaggerActivityComponent.builder().build();
    injectActiviy(activityComponent);
  }

  public void injectActiviy(ActivityComponent activityComponent) {
  }
  public abstract String setBannerTitle();

  public void setPresenter(BasePresenter presenter, BaseView baseView) {
    this.presenter = presenter;
    this.presenter.attach(baseView);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // presenter stays null unless setPresenter was called, so this check skips dettach for screens
    // without one.
    if (presenter != null) {
      presenter.dettach();
    }
  }
}
