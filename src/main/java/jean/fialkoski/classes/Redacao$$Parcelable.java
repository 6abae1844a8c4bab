/*
 * Converts a Redacao to and from an Android Parcel by hand. A leading int marks whether an essay
 * is present: -1 for null, 1 before the fields. writeRedacao and readRedacao move the ten fields
 * in one fixed order with matching types. The reader has no field names to go by, so both methods
 * must change together whenever Redacao gains, loses or retypes a field.
 */
package jean.fialkoski.classes;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

// Parceler finds this wrapper by its generated class name
public class Redacao$$Parcelable implements Parcelable, ParcelWrapper<Redacao> {

    public static final Creator CREATOR = new Creator();
    private Redacao redacao;

    public Redacao$$Parcelable(Parcel parcel) {
        // The marker must be read first, since writeToParcel wrote it before the fields.
        redacao = parcel.readInt() == -1? null : readRedacao(parcel);
    }

    public Redacao$$Parcelable(Redacao redacaoParam) {
        redacao = redacaoParam;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if(redacao == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRedacao(redacao, parcel, flags);
        }
    }

    /**
     * Reads the fields directly, which works only because Redacao's fields are package-private and
     * this class is in the same package.
     */
    private Redacao readRedacao(Parcel parcel) {
        Redacao redacaoNew = new Redacao();
        redacaoNew.Descricao = parcel.readString();
        redacaoNew.Foto = parcel.readString();
        redacaoNew.Codigo = parcel.readInt();
        redacaoNew.MediaNota = parcel.readDouble();
        redacaoNew.Autor = parcel.readString();
        redacaoNew.UsuarioAvaliou = parcel.readInt();
        redacaoNew.Nota = parcel.readDouble();
        // MinhaNota travels as an int, between the two doubles Nota and MediaNota, exactly
        // mirroring the write order.
        redacaoNew.MinhaNota = parcel.readInt();
        redacaoNew.Titulo = parcel.readString();
        redacaoNew.CodigoPessoa = parcel.readInt();
        return redacaoNew;
    }

    private void writeRedacao(Redacao redacaoWrite, Parcel parcel, int flags) {
        parcel.writeString(redacaoWrite.Descricao);
        parcel.writeString(redacaoWrite.Foto);
        parcel.writeInt(redacaoWrite.Codigo);
        parcel.writeDouble(redacaoWrite.MediaNota);
        parcel.writeString(redacaoWrite.Autor);
        parcel.writeInt(redacaoWrite.UsuarioAvaliou);
        parcel.writeDouble(redacaoWrite.Nota);
        parcel.writeInt(redacaoWrite.MinhaNota);
        parcel.writeString(redacaoWrite.Titulo);
        parcel.writeInt(redacaoWrite.CodigoPessoa);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are needed.
        return 0;
    }

    @Override
    public Redacao getParcel() {
        return redacao;
    }

    /**
     * Android calls this through CREATOR to rebuild the wrapper from a Parcel, or to allocate
     * arrays of it.
     */
    private static final class Creator implements android.os.Parcelable.Creator<Redacao$$Parcelable> {
        @Override
        public Redacao$$Parcelable createFromParcel(Parcel parcel) {
            return new Redacao$$Parcelable(parcel);
        }

        @Override
        public Redacao$$Parcelable[] newArray(int size) {
            return new Redacao$$Parcelable[size];
        }
    }
}
