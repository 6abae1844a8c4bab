/*
 * Wraps Gson for turning objects into JSON and back. Parsing registers JsonDateDeserializer for
 * Date fields, while serializing uses a plain Gson with its default date handling.
 */
package jean.fialkoski.classes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

public class Json {
    public static String ObjToJson(Object obj){
        Gson gson = new Gson();

        return  gson.toJson(obj);

    }
    /**
     * Only the runtime class of entidade is used; its values are ignored, and a new instance is
     * returned that the caller must cast.
     */
    public static Object JsonToObject(String sJson, Object entidade){
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateDeserializer()).create();
        return  gson.fromJson(sJson,entidade.getClass());
    }
    /**
     * Generic list types are erased at runtime, so the caller must supply the full element type,
     * for example through Gson's TypeToken.
     */
    public static ArrayList<?> JsonToListObject(String sJson, Type type){
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDateDeserializer()).create();
        return  gson.fromJson(sJson,type);
    }
}
