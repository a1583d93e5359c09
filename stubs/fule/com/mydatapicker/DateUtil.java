// Stand-in for the date helper of the fule date picker (fule.com.mydatapicker).
package fule.com.mydatapicker;

import java.util.ArrayList;
import java.util.List;

public class DateUtil {

    /**
     * The numbers of a date text, one for each character of type: "2024-05-01" with "年月日" gives
     * [2024, 5, 1].
     */
    public static List<Integer> getDateForString(String date, String type) {
        List<Integer> parts = new ArrayList<>();
        for (String number : date.split("\\D+")) {
            if (!number.isEmpty() && parts.size() < type.length()) {
                parts.add(Integer.parseInt(number));
            }
        }
        return parts;
    }
}
