/*
 * Holds one menu entry: a title, an icon id, a size stored as a String, and a visibility flag. The
 * two-argument constructor leaves tamanho at "0" and visivel at false. The four-argument
 * constructor sets all four, and the setters can change each one afterwards.
 */
package jean.fialkoski.enemnota1000;

public class ItemMenu {
	private String titulo;
    private int icone;
    private String tamanho = "0";
    private boolean visivel = false;
    public ItemMenu(){
    	 
    }
    public ItemMenu(String titulo, int icone){
        this.titulo = titulo;
        this.icone = icone;
    }
    public ItemMenu(String titulo, int icone, boolean visivel, String tamanho){
        this.titulo = titulo;
        this.icone = icone;
        this.visivel = visivel;
        this.tamanho = tamanho;
    }
     
    public String getTitulo(){
        return this.titulo;
    }
     
    public int getIcone(){
        return this.icone;
    }
    
    public String getTamanho(){
        return this.tamanho;
    }
    
    public boolean getVisivel(){
        return this.visivel;
    }
    
    public void setTitulo(String titulo){
        this.titulo = titulo;
    }
     
    public void setIcone(int icone){
        this.icone = icone;
    }
    public void setTamanho(String tamanho){
    	this.tamanho = tamanho;
    }
    
    public void setVisivel(boolean visivel){
    	this.visivel = visivel;
    }
}
