package jean.fialkoski.enemnota1000.GCM;

import android.content.Context;
import android.os.Bundle;

import com.microsoft.windowsazure.notifications.NotificationsHandler;
import com.orm.SugarRecord;

import jean.fialkoski.classes.Chat;
import jean.fialkoski.enemnota1000.TelaChat;

/**
 * Receives a pushed chat message. The extras carry Chat's fields (Autor, Mensagem, Data,
 * CodigoPessoa); the message is saved, so TelaChat lists it next time, and posted to
 * TelaChat.ligerinho, which appends it to an open chat.
 */
public class MyHandler extends NotificationsHandler {

    public static final String AUTOR = "Autor";
    public static final String MENSAGEM = "Mensagem";
    public static final String DATA = "Data";
    public static final String CODIGO_PESSOA = "CodigoPessoa";

    @Override
    public void onReceive(Context context, Bundle bundle) {
        Chat chat = new Chat(bundle.getString(AUTOR), bundle.getString(MENSAGEM),
                bundle.getString(DATA), bundle.getString(CODIGO_PESSOA));

        SugarRecord.save(chat);

        // The receiver calls this on the main thread; TelaChat's subscriber touches its list,
        // and ligerinho (ThreadEnforcer.ANY) runs it on the posting thread.
        TelaChat.ligerinho.post(chat);
    }
}
