/*
 * Walks every layout id in R.layout by reflection and reads the android:tag on each layout's root
 * element. Only layouts tagged "layout/<field name>_0" are inflated through DataBindingUtil. Each
 * of those must yield a non-null binding, and exactly 188 of them must exist.
 */
package com.bririvan.pcddd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Every layout whose root carries the data-binding tag "layout/<name>_0" must inflate through
     * DataBindingUtil into its binding; DataBinderMapper maps 188 of them.
     */
    @Test
    public void everyBindingLayoutInflatesToItsBinding() throws Exception {
        // The inflater uses a context wrapped in the app theme so that theme attributes in the
        // layouts resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            XmlResourceParser parser = context.getResources().getLayout(id);
            // Advances past the document start to the first start tag, the root element, because
            // attributes can only be read while the parser sits on a start tag.
            while (parser.next() != XmlResourceParser.START_TAG) {
                // skips to the root element
            }
            String tag = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
            // The parser is closed before inflating, since it is only used to read the tag.
            parser.close();
            if (!("layout/" + field.getName() + "_0").equals(tag)) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(field.getName(), binding);
            bound++;
        }
        // The count pins the number of binding layouts: adding or removing one changes it and
        // fails this line.
        assertEquals(188, bound);
    }
}
