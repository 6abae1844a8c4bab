/*
 * Turns a JSON date string into a Date for Gson, read in the device's default time zone because
 * the pattern carries no zone.
 */
package jean.fialkoski.classes;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads the server's dates, e.g. "2017-03-21T00:00:00". Anything after the seconds (such as
 * fractions) is ignored.
 */
public class JsonDateDeserializer implements JsonDeserializer<Date> {
    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A new formatter per call means calls never share a SimpleDateFormat, which is not
            // thread-safe; "2017-03-21" has no 'T' part and fails.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(json.getAsString());
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
