/*
 * Shows a Google search for sConteudo inside a WebView with JavaScript and zoom turned on, keeping
 * a progress bar visible while each page loads.
 */
package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class TelaPesquisaWebConteudo extends Fragment{

	Context ctx;
	WebView webViewPesquisaWeb;
	private ProgressBar progress;
	/**
	 * Search terms, which must be set before the view is created, because the URL is built in
	 * onCreateView.
	 */
	public String sConteudo;
	
	public TelaPesquisaWebConteudo() { sConteudo = ""; }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tela_pesquisaweb_conteudo, container, false);
		ctx = view.getContext(); 

		try {
			// Terms are appended to the query without encoding; the default empty string gives an
			// empty query.
			String url = "http://www.google.com/search?q="+sConteudo;
			webViewPesquisaWeb = (WebView) view.findViewById(R.id.webViewPesquisaWeb);
			progress = (ProgressBar) view.findViewById(R.id.progress);
			
			WebSettings ws = webViewPesquisaWeb.getSettings();
			ws.setJavaScriptEnabled(true);
			ws.setSupportZoom(true);
			
			// Replaced straight away by the client set in setupWebViewClient.
			webViewPesquisaWeb.setWebViewClient(new WebViewClient()); 
			
			setupWebViewClient();
			
			webViewPesquisaWeb.loadUrl(url);
			
		} catch (Exception e) { }
		

		// The view is returned even when setup threw, since the exception is caught and ignored.
		return view;
	}
	
	private void setupWebViewClient() {
		// Shows the progress bar when any page starts, including followed links, and hides it when
		// loading finishes.
		webViewPesquisaWeb.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView webview, String url, Bitmap favicon){
				super.onPageStarted(webview, url, favicon);
				progress.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView webview, String url){
				progress.setVisibility(View.INVISIBLE);
			}
		});
	}
	

}
