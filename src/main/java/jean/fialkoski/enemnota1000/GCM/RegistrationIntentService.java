package jean.fialkoski.enemnota1000.GCM;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.microsoft.windowsazure.messaging.NotificationHub;

/**
 * Gets this device's push token, registers it with the notification hub and keeps it in regID,
 * which TelaPrincipal and TelaCadastroUsuario send to the server as CodigoGCM.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    // Empty until the service has run; callers read length() on it, so it is never null.
    public static String regID = "";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        InstanceID instanceID = InstanceID.getInstance(this);
        String token = instanceID.getToken(NotificationSettings.SenderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE);

        NotificationHub hub = new NotificationHub(NotificationSettings.HubName,
                NotificationSettings.HubListenConnectionString, this);
        hub.register(token);

        regID = token;
    }
}
