/*
 * Drives the app in Robolectric from its first screen to a project switch, as one JUnit test that
 * main can also run from the command line. Each step acts on real views. show prints the screen's
 * visible texts and draws it into a numbered PNG, and next follows the intent the previous screen
 * started into a fully set-up activity. The steps depend on each other: the login screen appears
 * only after the guide's button click, and the menu only after the server Backend.start returns
 * has answered the login.
 */
package com.weldano.hxyxt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldano.hxyxt.main.GuideActivity;
import com.weldano.hxyxt.main.LoginActivity;
import com.weldano.hxyxt.main.MainMenuActivity;
import com.weldano.hxyxt.testing.Backend;
import com.weldano.hxyxt.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start on its host here, Robolectric (README: mvn -B test-compile exec:exec@start):
 * starts the stand-in server, launches the launcher activity and goes through the app as a user
 * would (guide, login as the stand-in's demo user, main menu, project choice), printing what each
 * screen shows and writing a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Numbers the PNG files in the order screens are shown, starting at 1.
     */
    private int screens;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The exit status is 0 only when every test passed; each failure's stack trace is printed
        // first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server at " + Backend.start().url());

        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        show("guide", guide.getWindow().getDecorView());
        // The ViewPager is taken as the banner's first child and moved to its last page without a
        // smooth scroll.
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(R.id.guide_cb_banner)).getChildAt(0);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        show("guide, last page", guide.getWindow().getDecorView());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.btn_try_guide);
            // Every page child of the pager is searched, and a try button is clicked only where
            // isShown holds, that is, where it and all its ancestors are visible.
            if (button.isShown()) button.performClick();
        }

        LoginActivity login = next(guide, LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_et_name)).setText("demo");
        ((EditText) login.findViewById(R.id.login_et_password)).setText("secret");
        show("login", login.getWindow().getDecorView());
        login.findViewById(R.id.login_btn_login).performClick();
        // The login answers over the network, so the next activity is awaited with peek, which
        // leaves the intent queued for next to take.
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);

        MainMenuActivity menu = next(login, MainMenuActivity.class);
        // The menu is shown only after the project list has reached AppConstants, so the
        // screenshot includes it.
        Backend.await(() -> AppConstants.projectEntityList != null);
        show("main menu", menu.getWindow().getDecorView());
        menu.findViewById(R.id.main_tv_project).performClick();
        PopupWindow popup = shadowOf(menu.getApplication()).getLatestPopupWindow();
        show("project choice", popup.getContentView());
        ((android.widget.GridView) popup.getContentView()).performItemClick(null, 1, 1);
        show("main menu, another project", menu.getWindow().getDecorView());
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Prints the hop by the source's simple name and the target's short class name, and adds a
        // note when the source activity is finishing.
        System.out.println(from.getClass().getSimpleName() + " -> " + intent.getComponent().getShortClassName()
                + (from.isFinishing() ? " (" + from.getClass().getSimpleName() + " closed)" : ""));
        // getNextStartedActivity removes the intent it returns, so each call moves one step along
        // the started activities.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Prints the visible texts of a screen and writes a PNG of it. */
    private void show(String name, View root) throws Exception {
        // Idling the main looper runs pending posts, such as layout and adapter updates, before
        // texts are read and the view is drawn.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        // Runs of non-word characters in the name become "-", so the sixth screen, "main menu,
        // another project", is written as target/screens/6-main-menu-another-project.png.
        File png = new File("target/screens/" + (++screens) + "-" + name.replaceAll("\\W+", "-") + ".png");
        png.getParentFile().mkdirs();
        // The bitmap takes the root's laid-out size, so the view must already have been measured
        // and laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + screens + " (" + name + "):" + texts + "\n  -> " + png);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that isn't VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView with a hint prints the hint in parentheses, a password field
            // prints ****** instead of its text, and an empty one without a hint prints nothing; a
            // view that isn't a TextView prints its content description in brackets.
            boolean hint = text.getText().length() == 0 && text.getHint() != null;
            if (hint || text.getText().length() > 0) {
                boolean password = text.getTransformationMethod() instanceof PasswordTransformationMethod;
                texts.append("\n  ").append(hint ? "(" + text.getHint() + ")" : password ? "******" : text.getText());
            }
        } else if (view.getContentDescription() != null) {
            texts.append("\n  [").append(view.getContentDescription()).append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
