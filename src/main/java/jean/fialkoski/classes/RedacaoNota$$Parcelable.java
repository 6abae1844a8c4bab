/*
 * Lets a RedacaoNota travel inside an Android Parcel, for instance between screens. writeToParcel
 * writes a presence flag and then the six fields through writeRedacaoNota; the Parcel constructor,
 * reached through CREATOR, reads the flag and the fields back through readRedacaoNota. getParcel
 * hands the rebuilt RedacaoNota to the caller.
 */
package jean.fialkoski.classes;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

// Parceler finds this wrapper by its generated class name
public class RedacaoNota$$Parcelable implements Parcelable, ParcelWrapper<RedacaoNota> {

    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper; createFromParcel
     * goes through the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator();
    private RedacaoNota redacaoNota;

    public RedacaoNota$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null RedacaoNota. Any other value means the fields follow.
        redacaoNota = parcel.readInt() == -1? null : readRedacaoNota(parcel);
    }

    /**
     * Wraps an object for writing; a null here is written as the -1 marker.
     */
    public RedacaoNota$$Parcelable(RedacaoNota redacaoNotaParam) {
        redacaoNota = redacaoNotaParam;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if(redacaoNota == null) {
            parcel.writeInt(-1);
        } else {
            // The reader only checks for -1, so this 1 just means the fields follow.
            parcel.writeInt(1);
            writeRedacaoNota(redacaoNota, parcel, flags);
        }
    }

    /**
     * A Parcel is positional, so this order must match writeRedacaoNota exactly.
     */
    private RedacaoNota readRedacaoNota(Parcel parcel) {
        RedacaoNota redacaoNotaNew = new RedacaoNota();
        redacaoNotaNew.Codigo = parcel.readInt();
        redacaoNotaNew.CodigoRedacao = parcel.readInt();
        redacaoNotaNew.CodigoPessoa = parcel.readInt();
        redacaoNotaNew.Nota = parcel.readInt();
        // A null string written by writeString comes back as null, not "".
        redacaoNotaNew.Comentario = parcel.readString();
        redacaoNotaNew.Autor = parcel.readString();
        return redacaoNotaNew;
    }

    private void writeRedacaoNota(RedacaoNota redacaoNotaWrite, Parcel parcel, int flags) {
        parcel.writeInt(redacaoNotaWrite.Codigo);
        parcel.writeInt(redacaoNotaWrite.CodigoRedacao);
        parcel.writeInt(redacaoNotaWrite.CodigoPessoa);
        parcel.writeInt(redacaoNotaWrite.Nota);
        parcel.writeString(redacaoNotaWrite.Comentario);
        parcel.writeString(redacaoNotaWrite.Autor);
    }

    @Override
    public int describeContents() {
        // 0 because the fields hold no file descriptors.
        return 0;
    }

    @Override
    public RedacaoNota getParcel() {
        return redacaoNota;
    }

    private static final class Creator implements android.os.Parcelable.Creator<RedacaoNota$$Parcelable> {
        @Override
        public RedacaoNota$$Parcelable createFromParcel(Parcel parcel) {
            return new RedacaoNota$$Parcelable(parcel);
        }

        @Override
        public RedacaoNota$$Parcelable[] newArray(int size) {
            // Only allocates the array; each slot starts null.
            return new RedacaoNota$$Parcelable[size];
        }
    }
}
