/*
 * A single-screen body mass index calculator. It reads weight and height from two text fields,
 * divides weight by height squared, and shows the value rounded to two decimals along with a
 * Spanish category label. onCreate inflates the layout, binds the views through iniciar and loads
 * a banner ad. It then attaches three click listeners that share the view fields: one computes,
 * one resets the screen, and one opens an article about the index in another app. The static
 * redondearDecimales only affects the displayed number, while the category comes from the
 * unrounded value.
 */
package com.galtara.imccalculator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity  {

    // Objetos necesarios para el proyecto.
    Button respuesta, limpiar;
    EditText ingreseEstatura, ingresePeso;
    /**
     * muestraRes shows the number, resulTiene the category label, and quees is the clickable text
     * that opens the article.
     */
    TextView muestraRes, resulTiene, quees;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // iniciar must run after setContentView, because findViewById only finds views in the
        // inflated layout. It must also run before the listeners below, which use the fields it
        // assigns.
        iniciar();
        // se inicializa el Banner.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // boton que escucha, ejecuta algoritmo y muestra resultados en pantalla.
        respuesta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                 // The keyboard is hidden before validation, so it closes even when the warning
                 // toast appears.
                 inputMethodManager.hideSoftInputFromWindow(
                        ingresePeso.getWindowToken(), 0);
                inputMethodManager.hideSoftInputFromWindow(
                        ingreseEstatura.getWindowToken(), 0);

                // Trimming makes fields that hold only spaces count as empty.
                if(ingresePeso.getText().toString().trim().isEmpty() || ingreseEstatura.getText().toString().trim().isEmpty()){
                        Toast.makeText(getApplicationContext(), "¡Verifique los campos!", Toast.LENGTH_LONG).show();
                }else{

                    // parseDouble ignores surrounding whitespace, which matches the trimmed check
                    // above; text it can't read, such as "." or "1,8", only shows the same warning.
                    double peso, estatura;
                    try {
                        peso = Double.parseDouble(ingresePeso.getText().toString());
                        estatura = Double.parseDouble(ingreseEstatura.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "¡Verifique los campos!", Toast.LENGTH_LONG).show();
                        // Returning here leaves the previous result and label on screen.
                        return;
                    }
                    // With peso 70 and estatura 1.75 this gives 70 / 3.0625 = 22.857..., shown as
                    // 22.86; the ranges below assume kilograms and metres.
                    double imc;

                    // Algoritmo del calculo.
                    imc = peso / (estatura * estatura );

                    // Muestra el texto decimal resultante en el TextView correspondiente.
                    muestraRes.setText(String.valueOf(redondearDecimales(imc, 2)));



                 //     See what kind of interpretation of the BMI the user had
                    if(imc < 16.0){
                        // Each range includes its lower bound and excludes its upper one, except
                        // Tipo II, which also takes exactly 40.0. The label uses the unrounded
                        // imc, so 24.996 is shown as 25.0 but labelled Peso Normal.
                        resulTiene.setText("Infrapeso: Delgadez Severa.");
                    }else if (imc >= 16.0 && imc < 17.0){
                        resulTiene.setText("Infrapeso: Delgadez moderada.");
                    }else if(imc >= 17.0 && imc < 18.5){
                        resulTiene.setText("Infrapeso: Delgadez aceptable.");
                    }else if(imc >= 18.5 && imc < 25.0){
                        resulTiene.setText("Peso Normal.");
                    }else if(imc >= 25.0 && imc < 30.0){
                        resulTiene.setText("Sobrepeso.");
                    }else if(imc >= 30.0 && imc < 35.0){
                        resulTiene.setText("Obesidad: Tipo I.");
                    }else if(imc >= 35.0 && imc <= 40.0){
                        resulTiene.setText("Obesidad: Tipo II.");
                    }else if(imc > 40.0){
                        resulTiene.setText("Obesidad: Tipo III.");
                    }
                }
            }
        });

        // Si se pulsa el boton limpiar.
        limpiar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Limpia los campos
                ingreseEstatura.setText(null);
                // Restores the placeholder texts shown before any calculation.
                resulTiene.setText("--------------------");
                ingresePeso.setText(null);
                muestraRes.setText("IMC");
            }
        });
        // link de wikipedia
        quees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri webpage = Uri.parse("https://es.wikipedia.org/wiki/%C3%8Dndice_de_masa_corporal");
                // ACTION_VIEW lets the system pick an app able to open the web address, normally a
                // browser.
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(webIntent);
            }
        });


    }

    // permite redondear decimales, ya que viene muy largo el resultante.
    public static double redondearDecimales(double valorInicial, int numeroDecimales) {

        double resultado = valorInicial;
        // Rounds only the fractional part and adds the integer part back. For example, 22.857
        // gives a fraction of 0.857, which becomes 85.7 after scaling, 86 after Math.round, and
        // 22.86 at the end. A fraction of 0.996 rounds to 1.0 and carries into the integer part.
        // Because floor is used, negative inputs also keep a non-negative fraction.
        double parteEntera = Math.floor(resultado);
        resultado = (resultado - parteEntera) * Math.pow(10, numeroDecimales);
        resultado = Math.round(resultado);
        resultado = (resultado / Math.pow(10, numeroDecimales)) + parteEntera;
        return resultado;
    }

    // objetos a usar.
    public void iniciar(){

        respuesta = (Button) findViewById(R.id.btnRespuesta);
        ingreseEstatura = (EditText) findViewById(R.id.txtEstatura);
        ingresePeso = (EditText) findViewById(R.id.txtPeso);
        muestraRes = (TextView) findViewById(R.id.textRes);
        limpiar = (Button) findViewById(R.id.btnLimpiar);
        resulTiene = (TextView) findViewById(R.id.resultadoTiene);
        quees = (TextView) findViewById(R.id.queEsIMC);
    }
}
