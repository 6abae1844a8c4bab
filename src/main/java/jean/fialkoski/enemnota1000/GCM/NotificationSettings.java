package jean.fialkoski.enemnota1000.GCM;

/**
 * Push settings: the GCM sender and the Azure Notification Hub the device registers with.
 * Placeholders, like API.URL's service.example.
 */
public class NotificationSettings {
    public static String SenderId = "000000000000";
    public static String HubName = "enemnota1000";
    public static String HubListenConnectionString = "Endpoint=sb://service.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=chave";
}
