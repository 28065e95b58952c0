package com.brideria.nesnplayer.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import com.brideria.nesnplayer.utilities.AbstractContextWrapper;
import com.brideria.nesnplayer.utilities.resource.StringProvider;
import com.brideria.nesnplayer.utilities.view.AbstractResourceWrapper;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Context wrapper that routes string lookups through a StringProvider and hands out a layout
 * inflater whose inflated text comes from those strings too.
 */
public class NESNContext extends AbstractContextWrapper {
    private final NESNResources resources;

    private LayoutInflater inflater;

    public NESNContext(Context baseContext, StringProvider stringProvider) {
        super(baseContext);

        // Built from the base context's assets, display metrics and configuration, so other
        // resources resolve as they do in the base context and only text lookups are diverted.
        resources = new NESNResources(baseContext.getAssets(), baseContext.getResources().getDisplayMetrics(),
                baseContext.getResources().getConfiguration(), stringProvider);
    }

    @Override
    public NESNResources getResources() {
        return resources;
    }

    /**
     * Intercepts and overrides the Layout Inflater system service.
     *
     * The returned inflater is a clone bound to this context with a factory
     * that replaces text set within the XML layouts by strings from
     * {@link NESNResources}.
     */
    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            // Built once and cached, so the factory is installed on a single inflater and every
            // caller shares it.
            if (inflater == null) {
                // Cloned from the base context's inflater: LayoutInflater.from(this) would call
                // back into this method while the field is still null and recurse without end.
                inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
                LayoutInflaterCompat.setFactory2(inflater, new LayoutStringFactory(this));
            }
            return inflater;
        }
        // Every other system service comes straight from the base context.
        return super.getSystemService(name);
    }

    /**
     * Intercepts inflation of Views whose text refers to a string resource
     * and sets that text from the resources of {@link NESNContext}.
     */
    private static class LayoutStringFactory implements LayoutInflater.Factory2 {

        /**
         * Holds only android:text, so index 0 of the obtained TypedArray is always that attribute.
         */
        private static final int[] TEXT_ATTRIBUTES = new int[]{android.R.attr.text};

        private static final Class<?>[] CONSTRUCTOR_SIGNATURE = new Class<?>[]{Context.class, AttributeSet.class};

        /**
         * Turns bare layout tag names into class names the class loader can find. Only these two
         * are mapped; any other bare framework tag fails to load, and that view keeps its normal
         * inflation and original text.
         */
        private static final Map<String, String> ANDROID_CLASS_NAMES = new HashMap<String, String>();

        static {
            ANDROID_CLASS_NAMES.put("TextView", "android.widget.TextView");
            ANDROID_CLASS_NAMES.put("Button", "android.widget.Button");
        }

        private final NESNContext NESNContext;

        /**
         * Constructor for installing a new stringified Layout Factory
         *
         * @param NESNContext the context whose resources supply the text
         */
        LayoutStringFactory(final NESNContext NESNContext) {
            super();
            this.NESNContext = NESNContext;
            constructorMap = new HashMap<String, Constructor<? extends View>>();
        }

        /**
         * Executes every time the Layout Inflater inflates a View
         *
         * @param parent  the parent {@link View}
         * @param name    the name of the {@link View}
         * @param context the context to construct the {@link View} within
         * @param attrs   the XML {@link AttributeSet} which contains view information
         * @return the inflated {@link View} or <code>null</code>
         */
        public View onCreateView(final View parent, final String name, final Context context, final AttributeSet attrs) {

            // getIndexCount() counts only attributes the view actually sets, so it is 0 when the
            // tag has no android:text.
            final TypedArray a = context.obtainStyledAttributes(attrs, TEXT_ATTRIBUTES);

            View view = null;

            if (a.getIndexCount() > 0) {
                TypedValue v = a.peekValue(0);
                // Is a text resource
                if (v.resourceId > 0) {
                    CharSequence text = NESNContext.getResources().getText(v.resourceId);

                    final String realName;
                    if (ANDROID_CLASS_NAMES.containsKey(name)) {
                        realName = ANDROID_CLASS_NAMES.get(name);
                    } else {
                        realName = name;
                    }

                    // A null result here (class not loadable or constructor failed) is returned as
                    // is, so the inflater builds the view itself with the unreplaced text.
                    view = initializeView(realName, context, attrs);

                    // Views that are not TextViews keep the text their own constructor set from
                    // the XML.
                    if (view instanceof TextView) {
                        ((TextView) view).setText(text);
                    }
                }
            }

            // Recycled on every path that reaches here, including when no view was built.
            a.recycle();

            // Returning null tells the inflater to create the view itself.
            return view;
        }

        /**
         * Cache of view constructors by class name
         */
        private final Map<String, Constructor<? extends View>> constructorMap;

        /**
         * Initialize a view of a given name, context, and with the provided settings in {@link AttributeSet}
         *
         * @param name    the name of the {@link View}
         * @param context the context to construct the {@link View} within
         * @param attrs   the XML {@link AttributeSet} which contains view information
         * @return the inflated {@link View} or <code>null</code>
         */
        private View initializeView(final String name, final Context context, final AttributeSet attrs) {
            // Constructors are cached by class name; failed lookups are not cached and are retried
            // on every inflation of that tag.
            Constructor<? extends View> constructor = constructorMap.get(name);

            if (constructor == null) {
                constructor = getConstructor(context, name);
                if (constructor != null) {
                    constructorMap.put(name, constructor);
                }
            }

            if (constructor != null) {
                try {
                    // Any construction failure is swallowed and reported as null, which falls back
                    // to default inflation.
                    return constructor.newInstance(context, attrs);
                } catch (Exception ignored) {
                }
            }
            return null;
        }

        /**
         * Gets the (Context, AttributeSet) constructor of the {@link View} class with the given name.
         *
         * @param context the context whose class loader loads the {@link View} class
         * @param name    the name of the {@link View}
         * @return the {@link Constructor} or <code>null</code>
         */
        private Constructor<? extends View> getConstructor(final Context context, final String name) {
            try {
                final ClassLoader loader = context.getClassLoader();
                // asSubclass throws for a class that is not a View; the catch below turns that
                // into null.
                final Class<? extends View> viewClass = loader.loadClass(name).asSubclass(View.class);
                final Constructor<? extends View> constructor;
                constructor = viewClass.getConstructor(CONSTRUCTOR_SIGNATURE);
                constructor.setAccessible(true);
                return constructor;
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        public View onCreateView(final String name, final Context context, final AttributeSet attrs) {
            // The parent-less Factory callback never substitutes a view, so text replacement
            // happens only through the four-argument overload.
            return null;
        }
    }
}
