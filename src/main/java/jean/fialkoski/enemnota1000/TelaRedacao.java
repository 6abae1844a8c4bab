/*
 * Screen for one essay passed in as a wrapped "redacao" extra: it shows the title and text, loads
 * the essay's evaluations, and lets the user rate it, open the full list of comments, or delete it
 * if they wrote it. The shared redacaoNota field holds the current user's evaluation:
 * CarregarAvaliacoes fills it from the server, the rating dialog edits it, and InserirAvaliacao
 * posts it and then reloads. All three network methods use the same progressDialog field and build
 * a fresh Volley queue, which they stop once a response or error arrives.
 */
package jean.fialkoski.enemnota1000;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import jean.fialkoski.classes.API;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Redacao;
import jean.fialkoski.classes.RedacaoNota;
import jean.fialkoski.classes.Retorno;
import jean.fialkoski.utils.Mensagem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

public class TelaRedacao extends Activity
{
	/**
	 * Reassigned by each request method, so a spinner must be dismissed before the next method
	 * reassigns this field.
	 */
	private ProgressDialog progressDialog;
	
	/**
	 * Empty until the first evaluation load succeeds and replaced as a whole on every load; its
	 * size decides what tapping the comments summary does.
	 */
	ArrayList<RedacaoNota> comentarios = new ArrayList<>();
	Context ctx;
	TextView textViewRedacaoComentarios;
	TextView textViewRedacaoComentario;
	TextView textViewRedacaoNota;
	TextView textViewRedacaoAutorComentario;
	Button buttonRedacaoDeletar;
	/**
	 * Starts blank, becomes the user's own evaluation when a load finds one, and is what the
	 * rating dialog pre-fills from and what InserirAvaliacao serializes.
	 */
	RedacaoNota redacaoNota = new RedacaoNota();
	Redacao redacao = new Redacao();
	View scrollViewVerRedTodas;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{		
		// Must run before setContentView, because window features cannot be requested once content
		// has been set.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tela_redacao);		
		ctx = this;
		
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();	

		// Assumes the starting intent carried extras with a Parceler-wrapped Redacao under
		// "redacao".
		redacao = Parcels.unwrap(extras.getParcelable("redacao"));		
		
		scrollViewVerRedTodas = findViewById(R.id.ScrollViewVerRedTodas);
		TextView textViewVerRedTodasTitulo = (TextView)findViewById(R.id.textViewVerRedTodasTitulo);
		TextView textViewVerRedTodasTexto = (TextView)findViewById(R.id.textViewVerRedTodasTexto);	
		textViewRedacaoComentarios = (TextView)findViewById(R.id.textViewRedacaoComentarios);
		textViewRedacaoComentario = (TextView)findViewById(R.id.textViewRedacaoComentario);
		textViewRedacaoNota = (TextView)findViewById(R.id.textViewRedacaoNota);		
		textViewRedacaoAutorComentario = (TextView)findViewById(R.id.textViewRedacaoAutorComentario);
		buttonRedacaoDeletar = (Button)findViewById(R.id.buttonRedacaoDeletar);
		
		// Only the essay's author, matched by comparing the essay's person code with the logged-in
		// user's code, keeps the delete button.
		if(redacao.getCodigoPessoa() != TelaPrincipal.usuario.getCodigo())
			buttonRedacaoDeletar.setVisibility(View.GONE);
		
		textViewVerRedTodasTitulo.setText(redacao.getTitulo());
		textViewVerRedTodasTexto.setText(redacao.getDescricao());
		
		buttonRedacaoDeletar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				MensagemConfirmarDeleta();
			}
		});
		
		FloatingActionButton fabRedacaoAvaliar = (FloatingActionButton)findViewById(R.id.fabRedacaoAvaliar);
		fabRedacaoAvaliar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				// In offline mode the user is only shown a snackbar message and the rating dialog
				// does not open.
				if(TelaPrincipal.bModoOffline)
					Mensagem.Snakebar(scrollViewVerRedTodas, getString(R.string.sem_perfil));
				else
					AlertDialogAvaliarRedacao();
			}
		});		
	
		textViewRedacaoComentarios.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				// With no evaluations loaded (including before the first load returns) the summary
				// acts as a shortcut to rating; otherwise it opens the comment list.
				if(comentarios.size() == 0)
				{
					if(TelaPrincipal.bModoOffline)
						Mensagem.Snakebar(scrollViewVerRedTodas, getString(R.string.sem_perfil));
					else
						AlertDialogAvaliarRedacao();
				}
				else
				{
					// The whole list is wrapped with Parceler under "listaComentario" for
					// TelaComentarioRedacao to unwrap.
					Intent intent = new Intent(ctx, TelaComentarioRedacao.class);
					Parcelable p = Parcels.wrap(comentarios);			
					intent.putExtra("listaComentario", p);		
					ctx.startActivity(intent);
				}
			}
		});			
		
		// Runs last so every view and listener it touches already exists.
		CarregarAvaliacoes();
	}
	
	/**
	 * Opens a dialog pre-filled with redacaoNota's grade and comment, so a user who already rated
	 * the essay sees their earlier values.
	 */
	private void AlertDialogAvaliarRedacao()
	{
		final Dialog dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.dialogo_ver_redacao_todas);
        dialog.setTitle("Avalie esta redação");		

        final SeekBar seekBarNota = (SeekBar)dialog.findViewById(R.id.seekBarNota);
        final TextView textViewVerRedTodasNota = (TextView)dialog.findViewById(R.id.textViewVerRedTodasNota);	
        Button buttonRedacaoTodasDialogGravar = (Button)dialog.findViewById(R.id.buttonRedacaoTodasDialogGravar);
        final EditText editTextVerRedTodasComentario = (EditText)dialog.findViewById(R.id.editTextVerRedTodasComentario);	
        
        // Grades run from 0 to 1000; 0 counts as "no grade chosen" at save time.
        seekBarNota.setMax(1000);
        seekBarNota.setProgress(redacaoNota.getNota());
        textViewVerRedTodasNota.setText("NOTA: " + String.valueOf(redacaoNota.getNota()));
        editTextVerRedTodasComentario.setText(redacaoNota.getComentario());
        
        seekBarNota.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
        {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) 
			{				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) 
			{				
			}
			
			// Each move writes the grade into redacaoNota right away, before Gravar is pressed.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
			{
				textViewVerRedTodasNota.setText("NOTA: " + String.valueOf(progress));
				redacaoNota.setNota(progress);
			}
		});  
        
        buttonRedacaoTodasDialogGravar.setOnClickListener(new View.OnClickListener()
        {
        	@Override
        	public void onClick(View v)
        	{
        		// Example: with the slider left at 0 a toast asks for a grade, nothing is sent,
        		// and the dialog still closes below.
        		if(redacaoNota.getNota() == 0)
	        	{
	        		Mensagem.MensagemToast(ctx, "Selecione uma nota para esta redação");
	        	}
	        	else
	        	{
	        		// The comment, essay code and current user's code and name are copied in just
	        		// before sending, since the posted JSON is built from this object.
	        		redacaoNota.setComentario(editTextVerRedTodasComentario.getText().toString());	        		
	        		redacaoNota.setCodigoRedacao(redacao.getCodigo());
	        		redacaoNota.setCodigoPessoa(TelaPrincipal.usuario.getCodigo());
	        		redacaoNota.setAutor(TelaPrincipal.usuario.getNome());
	        		
	        		try
	        		{
	        			InserirAvaliacao();	        			
	        		}
	        		catch(Exception ex)
	        		{
	        			
	        		}
	        	}
	        	
	            // Runs on both branches, so the dialog closes whether or not a request was sent.
	            dialog.dismiss();  
        }});      	
        
        dialog.show();	
	}
	
	/**
	 * Only "SIM" triggers the delete; "NÃO" just closes the dialog.
	 */
	public void MensagemConfirmarDeleta()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle("Aviso");
		builder.setMessage("Tem certeza que deseja excluir está redação?");
		builder.setNegativeButton("NÃO", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface arg0, int arg1) 
			{
			
			}
		});
		
		builder.setPositiveButton("SIM", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface arg0, int arg1) 
			{
				 DeletarRedacao();
			}
		});
		
		AlertDialog alerta = builder.create();
		alerta.show();  	
	}
	
	/**
	 * Sends an HTTP DELETE for this essay, e.g. essay code 42 goes to URL_REDACAO + "/42", and
	 * reads the server's Retorno code from the reply.
	 */
	public void DeletarRedacao()
	{		
		progressDialog = ProgressDialog.show(ctx, "Aguarde", "Excluindo redação...");	
		RequestQueue queue = Volley.newRequestQueue(ctx);
			
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.DELETE,API.URL_REDACAO + "/" + String.valueOf(redacao.getCodigo()), null,        
		        new Response.Listener<JSONObject>() 
				{
					@Override
		            public void onResponse(JSONObject response) 
					{					
						queue.stop();
						Retorno retorno = (Retorno) Json.JsonToObject(response.toString(), new Retorno());
						progressDialog.dismiss();
						
						// Code 0 reports an error and code 1 means deleted; any other code only
						// closes the spinner.
						switch(retorno.getCodigo())
						{
							case 0:								
								Mensagem.Snakebar(scrollViewVerRedTodas, "Erro inesperado. Por favor tente novamente mais tarde");
								break;
							case 1:							
								// Tells the essay list screen through its ligerinho field before
								// this screen closes.
								TelaListaRedacao.ligerinho.post(1);
								finish();
								break;
						}
					}
				}, 
				new Response.ErrorListener() 
				{
					@Override
					public void onErrorResponse(VolleyError error) 
					{	
						queue.stop();
						progressDialog.dismiss();
						Mensagem.Snakebar(scrollViewVerRedTodas, "Erro inesperado. Por favor tente novamente mais tarde");						
					}
				}){};
				
		// 30-second timeout with Volley's default retry count and backoff multiplier; the same
		// policy is used by all three requests.
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		queue.add(jsonObjReq);
	}	
	
	/**
	 * Posts redacaoNota as JSON; building the JSONObject from the serialized string can throw
	 * JSONException, which callers must handle.
	 */
	public void InserirAvaliacao() throws JSONException
	{				
		progressDialog = ProgressDialog.show(ctx, "Aguarde", "Carregando informações...");	
		RequestQueue queue = Volley.newRequestQueue(ctx);
			
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.POST,API.URL_REDACAONOTA, new JSONObject(Json.ObjToJson(redacaoNota)),	        
		        new Response.Listener<JSONObject>() 
				{
					@Override
		            public void onResponse(JSONObject response) 
					{					
						queue.stop();
						Retorno retorno = (Retorno) Json.JsonToObject(response.toString(), new Retorno());
						// Dismissed before the switch so CarregarAvaliacoes can safely put its own
						// spinner in the shared field.
						progressDialog.dismiss();
						
						switch(retorno.getCodigo())
						{
							case 0:								
								Mensagem.Snakebar(scrollViewVerRedTodas, "Erro inesperado. Por favor tente novamente mais tarde");
								break;
							case 1:
								// Brings back the preview views that a load with zero evaluations
								// had hidden, then reloads so the new evaluation appears.
								textViewRedacaoComentario.setVisibility(View.VISIBLE);
								textViewRedacaoNota.setVisibility(View.VISIBLE);
								textViewRedacaoAutorComentario.setVisibility(View.VISIBLE);
								
								CarregarAvaliacoes();
								break;
						}
					}
				}, 
				new Response.ErrorListener() 
				{
					@Override
					public void onErrorResponse(VolleyError error) 
					{	
						queue.stop();
						progressDialog.dismiss();
						Mensagem.Snakebar(scrollViewVerRedTodas, "Erro inesperado. Por favor tente novamente mais tarde");		
					}
				}){};
				
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		queue.add(jsonObjReq);
	}	
	
	/**
	 * Fetches the essay's evaluations as a JSON array from URL_REDACAONOTA + "/" + essay code,
	 * updates the summary and the preview of the first evaluation, and picks out the user's own
	 * evaluation.
	 */
	public void CarregarAvaliacoes() 
	{				
		progressDialog = ProgressDialog.show(ctx, "Aguarde", "Carregando informações...");	
		RequestQueue queue = Volley.newRequestQueue(ctx);
			
		JsonArrayRequest jsonObjReq = new JsonArrayRequest(Method.GET,API.URL_REDACAONOTA + "/" + redacao.getCodigo(), null,	        
		        new Response.Listener<JSONArray>() 
				{
					@Override
		            public void onResponse(JSONArray response) 
					{			
						queue.stop();
						try
						{
							String json = response.toString();
							// The TypeToken carries the generic element type that the JSON library
							// needs to build RedacaoNota items.
							Type collectionType = new TypeToken<Collection<RedacaoNota>>(){}.getType();									
							comentarios = (ArrayList<RedacaoNota>) Json.JsonToListObject(json, collectionType);
							
							if(comentarios.size() == 0)
								textViewRedacaoComentarios.setText("Seja o primeiro a avaliar esta redação");
							else if (comentarios.size() == 1)
								textViewRedacaoComentarios.setVisibility(View.GONE);
							else 
							{
								// Shown again: a load that found a single evaluation hid it.
								textViewRedacaoComentarios.setVisibility(View.VISIBLE);
								textViewRedacaoComentarios.setText("Ver todos os " + String.valueOf(comentarios.size()) + " comentários e avaliações");
							}
								
							// If several items match the user, the last one wins; if none match,
							// redacaoNota keeps its previous value.
							for(RedacaoNota item: comentarios)
							{
								if(item.getCodigoPessoa() == TelaPrincipal.usuario.getCodigo())
									redacaoNota = item;
							}
							
							// The preview always shows the first item returned, which need not be
							// the user's own.
							if(comentarios.size() > 0)
							{
								// A null comment throws here. The catch below then hides the spinner,
								// shows the error and leaves the views unchanged.
								if(comentarios.get(0).getComentario().length() == 0)
									textViewRedacaoComentario.setText("Sem comentário");
								else
									textViewRedacaoComentario.setText(comentarios.get(0).getComentario());
								
								// Concatenating the grade into the label gives e.g. "Nota: 880".
								textViewRedacaoNota.setText("Nota: " + comentarios.get(0).getNota());
								textViewRedacaoAutorComentario.setText(comentarios.get(0).getAutor());
							}
							else
							{
								// With no evaluations the preview rows are removed from the
								// layout; InserirAvaliacao shows them again after a successful
								// post.
								textViewRedacaoComentario.setVisibility(View.GONE);
								textViewRedacaoNota.setVisibility(View.GONE);
								textViewRedacaoAutorComentario.setVisibility(View.GONE);								
							}						
	
							progressDialog.dismiss();
						}
						catch(Exception ex)
						{
							// Also reached when parsing or any view update above throws, so the
							// spinner never stays open on that path.
							progressDialog.dismiss();
							Mensagem.Snakebar(scrollViewVerRedTodas, "Erro inesperado. Por favor tente novamente mais tarde");
						}
					}
				}, 
				new Response.ErrorListener() 
				{
					@Override
					public void onErrorResponse(VolleyError error) 
					{	
						queue.stop();
						progressDialog.dismiss();
						Mensagem.Snakebar(scrollViewVerRedTodas, "Erro inesperado. Por favor tente novamente mais tarde");		
					}
				}){};
				
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		queue.add(jsonObjReq);
	}	
}
