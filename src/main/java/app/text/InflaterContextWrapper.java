package app.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.analytics.ContextBase;
import app.ui.dialog2.AppResources;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * Context wrapper that supplies its own {@link Resources} and a {@link LayoutInflater} whose
 * factory sets the text of views declared with a text resource, resolved through those resources.
 */
public final class InflaterContextWrapper extends ContextBase {
    /**
     * Created on the first LAYOUT_INFLATER_SERVICE request and reused after that, so its factory
     * is installed only once.
     */
    public LayoutInflater inflater;

    public final ResourcesWrapper resources;

    public InflaterContextWrapper(Context base, AppResources appResources) {
        super(base);

        // Shares the base context's assets, display metrics and configuration, so layouts are
        // sized and qualified the same as in the base context.
        resources = new ResourcesWrapper(
                base.getAssets(),
                base.getResources().getDisplayMetrics(),
                base.getResources().getConfiguration(),
                appResources
        );
    }

    /**
     * Views inflated in this context resolve their resources through the wrapper instead of the
     * base context's resources.
     */
    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                // The clone is bound to this wrapper, so inflated views receive it as their
                // context. Calling setFactory2 twice on one inflater throws, which the null check
                // prevents.
                inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
                inflater.setFactory2(new InflaterFactory(this));
            }
            return inflater;
        } else {
            return super.getSystemService(name);
        }
    }

    public static final class InflaterFactory implements LayoutInflater.Factory2 {
        public static final int[] TEXT_ATTRS = {android.R.attr.text};

        // Constructor signature that all views should have.
        public static final Class<?>[] CONSTRUCTOR_SIGNATURE = {Context.class, AttributeSet.class};

        /**
         * Maps short tag names to their full class names.
         */
        public static final HashMap TAG_CLASS_MAP;

        // The parent context.
        public final InflaterContextWrapper host;

        // Constructors looked up by class name.
        public final HashMap constructorCache;

        static {
            TAG_CLASS_MAP = new HashMap<String, String>();
            TAG_CLASS_MAP.put("TextView", "android.widget.TextView");
            TAG_CLASS_MAP.put("Button", "android.widget.Button");
        }

        public InflaterFactory(InflaterContextWrapper host) {
            this.host = host;
            constructorCache = new HashMap();
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            // Returning null lets the inflater create the view in its usual way.
            return null;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = null;

            // This array must be recycled on every path, including when no view is created here.
            final TypedArray text = context.obtainStyledAttributes(attrs, TEXT_ATTRS);
            // The count is zero when the tag has no text attribute; such views are left to the
            // inflater.
            if (text.getIndexCount() > 0) {
                final TypedValue val = text.peekValue(0);
                // Only a text given as a resource reference is handled here. A literal string
                // gives no resource id and falls through to default inflation.
                if (val.resourceId > 0) {
                    // Text given as a resource: resolve it through the wrapper's resources.
                    final CharSequence textRes = host.resources.getText(val.resourceId);

                    // Getting class name, potentially from replacement map.
                    String clsName;
                    // Only these two short tags are expanded. Any other name is loaded as given,
                    // so a short framework tag not listed here fails to load and is inflated
                    // normally.
                    if (TAG_CLASS_MAP.containsKey(name)) {
                        clsName = (String) TAG_CLASS_MAP.get(name);
                    } else {
                        clsName = name;
                    }

                    // Gets a cached constructor or one via the class loader.
                    Constructor constructor = (Constructor) constructorCache.get(clsName);
                    // If the class cannot be loaded or lacks a (Context, AttributeSet)
                    // constructor, this stays null and no view is built here.
                    if (constructor == null) {
                        try {
                            Class<? extends View> aClass =
                                    context.getClassLoader().loadClass(clsName).asSubclass(View.class);
                            constructor = aClass.getConstructor(CONSTRUCTOR_SIGNATURE);
                            constructor.setAccessible(true);
                        } catch (Exception ignored) {
                            // Ignored.
                        }
                    }

                    // Instantiates view if available.
                    if (constructor != null) {
                        try {
                            // A failing constructor leaves the view null, so the inflater still
                            // creates the view itself.
                            view = (View) constructor.newInstance(context, attrs);
                        } catch (Exception ignored) {
                            // Ignore.
                        }
                    }

                    // Sets the text of the returned field, if available.
                    if (view instanceof TextView) {
                        ((TextView) view).setText(textRes);
                    }
                }
            }
            text.recycle();

            // Null means the inflater builds the view; otherwise the returned view already carries
            // the resolved text.
            return view;
        }

    }
}
