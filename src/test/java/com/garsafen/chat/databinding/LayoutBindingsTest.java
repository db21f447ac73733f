/*
 * Runs once for every layout in the app's R.layout plus one speech-module layout. Each run builds
 * the expected binding class name from the layout name and the module, then inflates the layout. A
 * layout with a generated Impl class goes through DataBindingUtil, must produce exactly that Impl,
 * and must have every public final field set once pending bindings run. A layout with only a plain
 * binding class is bound through its static bind, and a layout with neither is skipped.
 */
package com.garsafen.chat.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every data-binding layout inflates into its binding through the app's mapper
 * (DataBindingUtil.inflate, the way the base activities and dialogs inflate it), and every view
 * field of the binding is found.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutBindingsTest {

    /**
     * Using {0} names each case after its layout, so a failure points straight at the layout.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> layouts() throws IllegalAccessException {
        List<Object[]> layouts = new ArrayList<>();
        for (Field field : R.layout.class.getDeclaredFields()) {
            // Every declared field of R.layout is taken as a layout id and tagged with the module
            // whose databinding package holds its binding.
            layouts.add(new Object[] {field.getName(), field.getInt(null), "com.garsafen.chat"});
        }
        // The binding for this layout lives under the speech module's package, so it is listed by
        // hand with that module.
        layouts.add(new Object[] {"dialog_voice_to_text",
                com.garsafen.speech.R.layout.dialog_voice_to_text, "com.garsafen.speech"});
        return layouts;
    }

    private final String name;
    private final int layoutId;
    private final String module;

    public LayoutBindingsTest(String name, int layoutId, String module) {
        this.name = name;
        this.layoutId = layoutId;
        this.module = module;
    }

    @Test
    public void inflatesWithEveryViewBound() throws Exception {
        // The app theme is applied so that layouts which resolve theme attributes inflate as they
        // do in the app.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ChatProject));
        // The parent lets the root get layout params, while passing attachToRoot as false keeps
        // the inflated view detached.
        ViewGroup parent = new FrameLayout(inflater.getContext());
        Class<?> impl = classOrNull(bindingName() + "Impl");
        if (impl == null) {
            Class<?> viewBinding = classOrNull(bindingName());
            if (viewBinding != null) {
                // a plain layout that code binds as a view binding
                Object binding = viewBinding.getMethod("bind", View.class)
                        .invoke(null, inflater.inflate(layoutId, parent, false));
                assertFieldsFound(viewBinding, binding);
            }
            return; // other plain layouts
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        // An exact class match shows that the mapper routed this layout id to its own binding and
        // not to another layout's.
        assertEquals(impl, binding.getClass());
        // Runs the binding expressions now, so an error in one of them fails this test.
        binding.executePendingBindings();
        // The public final view fields are declared on the abstract binding, which is the Impl's
        // superclass, not on the Impl itself.
        assertFieldsFound(impl.getSuperclass(), binding);
        // The layout tag that found the root is cleared once the binding owns the view.
        assertNull(name, binding.getRoot().getTag());
    }

    private void assertFieldsFound(Class<?> bindingClass, Object binding) throws IllegalAccessException {
        for (Field field : bindingClass.getDeclaredFields()) {
            // Only public final fields are checked; other fields are not checked.
            if (Modifier.isPublic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
                assertNotNull(name + "." + field.getName(), field.get(binding));
            }
        }
    }

    private String bindingName() {
        StringBuilder className = new StringBuilder(module).append(".databinding.");
        // Each underscore-separated part is capitalised, so activity_main in module m gives
        // m.databinding.ActivityMainBinding.
        for (String part : name.split("_")) {
            className.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
        }
        return className.append("Binding").toString();
    }

    private static Class<?> classOrNull(String name) {
        try {
            // A missing class returns null so the caller can fall through to the next path.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
