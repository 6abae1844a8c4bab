/*
 * Tutorial screen showing the message and optional image passed in the extras; its button closes
 * it and, if the box is ticked, stores "OK" in shared preferences under the given key.
 */
package jean.fialkoski.enemnota1000;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import jean.fialkoski.utils.Funcoes;

public class TelaTutorialGenerico extends Activity
{
	Context ctx;
	String mensagem = "";
	int imagem = 0;
	String chave = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);		
		ctx = this;
		setContentView(R.layout.tela_tutorial_generico);
	
		Bundle bundle = getIntent().getExtras();
		
		mensagem = bundle.getString("mensagem");
		chave = bundle.getString("chave");
		// Missing "imagem" reads as 0, which hides the image below.
		imagem = bundle.getInt("imagem");	
		
		Button buttonTelaTutorial = (Button)findViewById(R.id.buttonTelaTutorial);
		TextView textViewTelaTutorialMensagem = (TextView)findViewById(R.id.textViewTelaTutorialMensagem);
		ImageView imageViewTelaTutorial = (ImageView)findViewById(R.id.imageViewTelaTutorial);	
		final CheckBox checkBoxTelaTutorial = (CheckBox)findViewById(R.id.checkBoxTelaTutorial);
		
		textViewTelaTutorialMensagem.setText(mensagem);
		
		if(imagem > 0)
			imageViewTelaTutorial.setImageResource(imagem);
		else
			imageViewTelaTutorial.setVisibility(View.INVISIBLE);
		
		buttonTelaTutorial.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// Unticked, nothing is stored, so the same key stays unset.
				if(checkBoxTelaTutorial.isChecked())
					Funcoes.GravarSharedPreferences(chave, "OK", ctx);
				
				finish();
        	}
		});		
	}	
	
	/**
	 * Empty, so Back does nothing and the button is the only way out.
	 */
	@Override
	public void onBackPressed() 
	{	
	}
}
