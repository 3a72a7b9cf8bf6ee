/*
 * Checks the fields filled in when a page opens. The me page is opened through the router, and its
 * presenter's repository and use case fields are read, by getter or by reflection. The repository
 * the presenter holds is then compared with the one the use case's repository manager returns.
 */
package com.rr.core.uiframe.presenter;

import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.user.interactor.GetUserInfoMerge;
import com.rr.biz.user.ui.me.MeFragment;
import com.rr.biz.user.ui.me.presenter.MePresenter;
import com.rr.biz.user.ui.me.repository.MeRepository;
import com.rr.core.router.Router;
import com.rr.hitube.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class PagePresenterTest extends AppTestBase {

    /** Opening a page fills its presenter's @Repository and @UseCase fields, use cases' own fields too, all in one scope. */
    @Test
    public void pageFillsPresenterRepositoriesAndUseCases() throws Exception {
        Router.getInstance().buildNavigation("/user/ui/me").navigation();
        TitleBarActivity page = Robolectric.buildActivity(TitleBarActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        MePresenter presenter = ((MeFragment) page.getSupportFragmentManager().getFragments().get(0)).getPresenter();

        MeRepository repository = presenter.getMeRepository();
        assertNotNull(repository);
        // The use case field is read by reflection through the field helper.
        GetUserInfoMerge merge = (GetUserInfoMerge) field(presenter, "getUserInfoMerge");
        assertNotNull(field(merge, "getUserInfo"));
        // assertSame requires the very same instance, not just the same type, which shows that the
        // presenter and the use case share one scope.
        assertSame(repository, merge.getRepositoryManager().obtainMemoryService(MeRepository.class));
    }

    /**
     * getDeclaredField sees only fields declared on the object's own class, so a field inherited
     * from a superclass throws NoSuchFieldException here.
     */
    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
