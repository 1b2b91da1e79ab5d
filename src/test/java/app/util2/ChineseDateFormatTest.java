package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChineseDateFormatTest {

    private static Calendar at(int daysAgo, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 30);
        return c;
    }

    @Test
    public void todayShowsPeriodAndTimeInsideThePattern() {
        String text = new ChineseDateFormat("[%s]").format(at(0, 15).getTime());
        assertEquals("[下午 15:30]", text);
    }

    @Test
    public void noonAndOtherYearsUseTheirOwnForms() {
        Calendar lastYear = at(0, 12);
        lastYear.add(Calendar.YEAR, -1);
        String text = new ChineseDateFormat("%s").format(lastYear.getTime());
        assertTrue(text, text.startsWith(lastYear.get(Calendar.YEAR) + "年"));
        assertTrue(text, text.endsWith("中午 12:30"));
    }
}
