package jean.fialkoski.classes;

import android.graphics.Bitmap;

public class Imagem {
    /**
     * Largest side, in pixels, of a profile photo sent to the server.
     */
    private static final int TAMANHO_MAXIMO = 300;

    /**
     * Scales the picture down so its longer side is TAMANHO_MAXIMO, keeping its proportions, e.g.
     * 1200x600 becomes 300x150. A picture already within the limit is returned as it is.
     */
    public static Bitmap RedimensionarImg(Bitmap imagem) {
        int largura = imagem.getWidth();
        int altura = imagem.getHeight();
        int maior = Math.max(largura, altura);
        if (maior <= TAMANHO_MAXIMO) {
            return imagem;
        }
        int novaLargura = Math.max(1, largura * TAMANHO_MAXIMO / maior);
        int novaAltura = Math.max(1, altura * TAMANHO_MAXIMO / maior);
        return Bitmap.createScaledBitmap(imagem, novaLargura, novaAltura, true);
    }
}
