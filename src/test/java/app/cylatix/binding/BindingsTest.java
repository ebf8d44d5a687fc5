package app.cylatix.binding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cylatix.sugar.R;

/** Inflates every binding class in the build: a layout that lacks a view or has the wrong type fails it. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

  @Test
  public void everyBindingInflatesAndBinds() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
    String[] files = new File("target/classes/app/cylatix/binding").list();
    Arrays.sort(files);
    List<String> failures = new ArrayList<>();
    int bound = 0;
    for (String file : files) {
      if (!file.endsWith(".class") || file.contains("$")) {
        continue;
      }
      Class<?> type = Class.forName("app.cylatix.binding." + file.replace(".class", ""));
      try {
        // A <merge> layout's binding inflates into a parent only.
        ViewBinding binding = file.equals("RecyclerListBinding2.class")
            ? (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                .invoke(null, inflater, new FrameLayout(inflater.getContext()))
            : (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        if (binding.getRoot() == null) {
          failures.add(file + ": no root");
        }
        bound++;
      } catch (InvocationTargetException e) {
        failures.add(file + ": " + e.getCause());
      }
    }
    assertTrue(String.join("\n", failures), failures.isEmpty());
    assertTrue("bound only " + bound, bound > 150);
  }
}
