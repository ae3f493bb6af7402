/*
 * Shows a fixed block of Hindi text in a TextView under a custom toolbar and gives two toolbar
 * icons enlarged touch areas that both lead back to the Menu activity. onCreate inflates the
 * layout, looks up the views by id, then posts a runnable to each icon's parent that, after
 * layout, widens the icon's hit rectangle by 100 pixels per side and installs it as a
 * TouchDelegate. The back arrow starts Menu with FLAG_ACTIVITY_CLEAR_TOP, while the home icon
 * starts it with no flags; both then finish this activity. The text is built from string literals
 * and set once at the end of onCreate.
 */
package fenrezo.about;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.suyashaijmf.R;

import fenrezo.Menu;

/**
 * Screen with a title bar and one long, static body of text; it keeps no state beyond its view
 * references.
 */
public class About extends AppCompatActivity
{
	/**
	 * Installed as the support action bar in onCreate, after the title text has been set on
	 * toolbar_title.
	 */
	Toolbar toolbar_about;
	TextView toolbar_title,txt_about;
	Button home,back;
	/**
	 * Holds the body text, assigned once in onCreate and then handed to txt_about.
	 */
	String info;
	ImageView imgarrow,imghome;
	WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must run before any findViewById call, since the ids below only resolve once this layout
		// is inflated.
		setContentView(R.layout.activity_about);

		toolbar_about=(Toolbar)findViewById(R.id.toolbar1);
		toolbar_title=(TextView)findViewById(R.id.toolbar_title);

		txt_about=(TextView)findViewById(R.id.txtabout);
		imgarrow=(ImageView)findViewById(R.id.arrow);
		imghome=(ImageView)findViewById(R.id.home_icon);

		// getParent returns a ViewParent, so the cast assumes the arrow sits inside a View; the
		// delegate goes on the parent because only the parent receives touches that fall outside
		// the arrow's own bounds.
		final View parent = (View) imgarrow.getParent();
		// Posting defers the work until after the first layout pass, when the arrow's bounds are
		// known; run directly, getHitRect would read bounds that have not been laid out yet.
		parent.post( new Runnable()
		{
			@Override
			public void run()
			{
				// Worked example: a hit rect of (10, 20, 58, 68) becomes (-90, -80, 158, 168), a
				// 248 by 248 pixel area; the offsets are raw pixels, so the extra area is the same
				// pixel count on every screen density.
				final Rect rect = new Rect();
				// Fills rect with the arrow's bounds in its parent's coordinates, which is the
				// frame TouchDelegate expects.
				imgarrow.getHitRect(rect);
				rect.top -= 100;    // increase top hit area
				rect.left -= 100;   // increase left hit area
				rect.bottom += 100; // increase bottom hit area
				rect.right += 100;  // increase right hit area
				// A View keeps a single TouchDelegate, so a later setTouchDelegate call on this
				// same parent object replaces this one.
				parent.setTouchDelegate( new TouchDelegate( rect , imgarrow));
			}
		} );

		// The title goes on the TextView inside the toolbar rather than through the action bar's
		// own title.
		toolbar_title.setText("About");
		setSupportActionBar(toolbar_about);

		imgarrow.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Menu is the destination of both toolbar icons.
				Intent i=new Intent(getApplicationContext(), Menu.class);
				// If a Menu is already in the task, every activity above it is closed so that Menu
				// comes back to the top instead of a second copy being stacked over it.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				// Finishing removes this screen from the back stack, so pressing Back on Menu does
				// not return here.
				finish();
			}
		});

		// Same enlargement as for the arrow, applied to the home icon through its own parent.
		final View parent1 = (View) imghome.getParent();
		parent1.post( new Runnable()
		{
			@Override
			public void run()
			{
				// Uses the same 100 pixel margin on each side as the arrow, giving the same 200
				// pixel growth in width and height.
				final Rect rect = new Rect();
				imghome.getHitRect(rect);
				rect.top -= 100;    // increase top hit area
				rect.left -= 100;   // increase left hit area
				rect.bottom += 100; // increase bottom hit area
				rect.right += 100;  // increase right hit area
				parent1.setTouchDelegate( new TouchDelegate( rect , imghome));
			}
		} );

		imghome.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// No flags are added here, so unlike the arrow, if a Menu already sits lower in
				// the stack a new instance is placed on top of it.
				Intent myIntent = new Intent(getApplicationContext(), Menu.class);
				// About.this reaches the enclosing activity from inside the anonymous listener; it
				// is the same call as the unqualified startActivity used for the arrow.
				About.this.startActivity(myIntent);
				// As with the arrow, finishing keeps this screen out of the back stack once Menu
				// opens.
				finish();
			}
		});

		// The literal pieces are joined into one constant string; each pair of "\n" ends a
		// paragraph and leaves one blank line before the next, which the TextView renders as
		// paragraph spacing.
		info="लाखो करोडो वर्षों के गौरवशाली इतिहास की परंपरा में इस धरोहर को संभालनेवाले जैन समाज को 27 " +
				"जनवरी, 2014 को केंद्र सरकार द्वारा राष्ट्रीय स्तर पर अल्पसंख्याक समाज का दर्जा प्रदान किया। " +
				"अत्यंत प्राचीन और गौरवशाली धरोहर के स्वामी जैन समाज को आखिरकार केन्द्र सरकार ने " +
				"अल्पसंख्याक दर्जा प्रदान किया है। लंबे समय से समाज अग्रणी इसके लिये प्रयासरत थे। " +
				"पिछले दो दशकों मैं तो अत्यधिक प्रयास भी किये गये जिसके फलस्वरूप समाजको अल्पसंख्याक " +
				"का दर्जा मिल ही गया। गौरतलब है कि देश के 11 राज्यों मैं पहले से ही जैन समाजको अल्पसंख्याक " +
				"दर्जा प्राप्त है। विभिन्न राज्यों में वर्षों से यह दर्जा प्राप्त होने के बाद भी जन-जागृति " +
				"के अभाव मैं समाज इसका लाभ नहीं ले पा रहा है।" +
				"\n" +
				"\n" +
				"केंद्र सरकार की इस राजपत्रिय अधिसुचना से 'जैन' धर्म के स्वतंत्र अस्तित्व की पुष्टि के " +
				"साथ-साथ जैन समाजको एवं जैन समाज के सभी धार्मिक संस्थान तथा शैक्षणिक संस्थानों को संविधान की धारा 25 " +
				"से 30 तक मे वर्णित विशेषाधिकार एवं संरक्षण भी प्राप्त हुए है ।" +
				"\n" +
				"\n" +
				"‘जैन – समाज’\u0092को केन्द्र सरकार द्वारा अल्पसंख्याक दर्जा मिलने से समाजबंधुओं को इसका क्या लाभ है.....? " +
				"हमारे तीर्थ स्थलों को किस प्रकार के लाभ मिल सकता है, किस प्रकार अब उन्हें सुरक्षित रखा जा सकता है और " +
				"शैक्षणिक संस्थाओं को क्या लाभ मिल सकता है ऐसे अनेक प्रश्न जैन बंधुओं के हृदय मैं अंतर्निहित हैं।" +
				"\n" +
				"\n" +
				"‘जैन समाज’ जो कि हमेशा से देता आया है, उसे सरकार से कुछ लेने की क्या आवश्यकता है ? " +
				"हमैं अनुदान क्यों चाहिए, दर्जा मिलने से हम देश के मुख्य प्रवाह से अलग तो नहीं होंगे, " +
				"ऐसे भी कुछ विचार समाजके कुछ बंधुओं के हृदय मैं घर कर रहे है। अर्थात् तीर के समान चुभ रहे हैं।" +
				"\n" +
				"\n" +
				"‘जैन समाज’ सर्व साधारण रूप से सक्षम है परन्तु समाजके कुछ लोग ऐसे भी हैं जो निम्न आय की श्रेंणी मैं आते हैं, " +
				"ऐसे परिवारों के बच्चों के लिये उच्च शिक्षा के लिए, व्यापार मैं वृद्धि के लिये, स्वयं रोजगार के लिये " +
				"अल्पसंख्याक दर्जा अत्यधिक महत्वपूर्ण है। वैसे तो भारत में सर्वाधिक दान देनेवाले एवं सरकारों को " +
				"सर्वाधिक राजस्व देनेवालों में जैन समाज शीर्ष स्थान पर है। लेकिन यह स्थान समाज के 30 प्रतिशत " +
				"उच्च एवं अतिउच्च आय श्रेणी के लोगों से प्राप्त है।" +
				"\n" +
				"\n" +
				"केंद्र एवं राज्य सरकारों की विभिन्न योजनाओं में पहली कक्षा से पी.एच.डी, एम.फील तक सभी तरह की पढाई के लिए " +
				"प्रतिवर्ष 1 हजार से 50 हजार तक की छात्रवृत्ति योजनाये। महिला कल्याण योजनाये, धार्मिक संस्थान, " +
				"समाजिक संस्थानों के विकास की योजनाये, शिक्षा संस्थाओं को 2 लाख रूपये से 3 करोड तक का अनुदान। " +
				"व्यापारी-उद्योजकों के लिए वार्षिक 6 प्रतिशत ब्याज से 30 लाख रूपये तक का ॠण, महिला एवं युवाओंको " +
				"कौशल विकास हेतु अनुदान, प्राचीन तीर्थ एवं प्राचीन ग्रंथो के रखरखाव एवं जीर्णोध्दार हेतु अनुदान, " +
				"समाज भवन के लिए अनुदान जैसी अनेक महत्वपूर्ण योजनाओं का समावेश है।" +
				"\n" +
				"\n" +
				"समाज के 50 प्रतिशत लोग सामान्य श्रेणी में आते है, उन्हे इन कल्याणकारी योजनाओं का लाभ " +
				"हो सकता है। राष्ट्रीय स्तर पर यह दर्जा प्राप्त होने के बावजुद भी पिछले चार वर्षां में विभिन्न " +
				"योजनाओं में\u0091जैन लाभार्थीयों की संख्या अल्प है। इसका मुल कारण जानकारी का अभाव है।" +
				"\n" +
				"\n" +
				"यह जानकारी भारतवर्ष के सभी जैन परिवारों तक पहुँचाने एवं योजनाओं का लाभ लेने में मार्गदर्शन " +
				"एवं सहयोग हेतु समस्त जैन समाज की राष्ट्रीय स्तर पर ऐसी शिखर संस्था कार्यरत है, " +
				"जो मुख्यतः अल्पसंख्याक योजनाओं के क्रियान्वयन एवं केंद्र एवं राज्य सरकारों के साथ " +
				"नियमित और प्रभावी समन्वय का कार्य करती है।" +
				"\n" +
				"\n" +
				"राष्ट्रीय स्तर पर जैन\u0092समाज को अल्पसंख्याक का दर्जा प्राप्त होने से केंद्र तथा राज्य सरकारों की " +
				"अल्पसंख्याक समाज के विकास हेतु बनायी सभी योजनाओं का लाभ जैन\u0092समाज को भी मिलेगा। \u0091\n" +
				"\n" +
				"‘जैन समाज’\u0092को राष्ट्रीय स्तर\u0092पर अल्पसंख्याक समाज का दर्जा प्राप्त होने से जैन समाजका हर एक घटक सक्षम होगा " +
				"और जैन समाजका सर्वांगीण विकास होगा। लेकिन यह तभी सम्भव है जब अल्पसंख्यांक विषय पर जैन समाज\u0092मैं " +
				"जागरूकता आयेगी और सरकार द्वारा घोषित योजनाओं की जानकारी समाजतक पहुँचेगी।\n" +
				"\n" +
				"\u0091ऑल इंडिया जैन मायनोरीटी फेडरेशन\u0092(AIJMF) के नाम से राष्ट्रीय शिखर संस्था के रूप में पंजीकृत यह संस्था ‘जैन’" +
				" समाज की विभिन्न धार्मिक, सामाजिक, शैक्षणिक, संस्थाओं के सहयोग से अपने कार्य को गतिमान बनाने जा रही है।" +
				" जैन समाजको अल्पसंख्याक दर्जा मिलने से जैन समाजका नया पर्व शुरू हो गया है और हमैं आशा ही नहीं पूर्ण विश्वास है " +
				"कि जैन समाजजो पहले से ही सक्षम था वो अब और अधिक सक्षम बनकर देश की उन्नति मैं अपना योगदान देगा। " +
				"अल्पसंख्याक का दर्जा मिलने से जैन समाजजो लाखों वर्षों से एक स्वतंत्र धर्म है उसको मान्यता प्राप्त हो गयी है " +
				"और इससे जैन समाज अत्यधिक आनंदित है।\n" +
				"\n" +
				"सभी प्रमुख शहरों मैं जैन अल्पसंख्याक फेडरेशन के माध्यम से, अल्पसंख्याक दर्जा मिलने से जैन समाजको प्राप्त होने वाली" +
				" सुविधाओं और योजनाओं की जानकारी देने हेतु विशेष कार्यालय की स्थापना की जायेगी। " +
				"जहाँ समाजके लोगों को योजनाओं से अवगत कराया जायेगा, जिसके लिये विभिन्न किताबे एवं दरमहा मॅगेझीन प्रकाशित की जा रही है। " +
				"जिसके माध्यम से लोग इन योजनाओं का लाभ प्राप्त कर सकेंगे। इस प्रकाशित की जा रही किताबो एवं मॅगेझीन मैं सरकार द्वारा घोषित " +
				"विभिन्न योजनाओं की जानकारी तथा योजनाओं का लाभ लेने हेतु दिशानिर्देश होंगे। जैसे कि विद्यार्थियों के लिये छात्रवृति, " +
				"उच्च शिक्षा के लिये लोन, व्यापारियों के लिए अल्प ब्याज पर ॠण, महिलाओं के लिये विविध योजनायें, शिक्षण संस्था, " +
				"धार्मिक संस्था के लिये उपलब्ध अनुदान तथा विशेष सुरक्षा योजनायें और ऐसी अनेक योजनाओं की विस्तार से " +
				"जानकारी इन किताबों एवं मॅगेझीन मैं उपलब्ध होगी। यह मॅगेझीन जैन समाजके प्रत्येक घटक के लिए अत्यंत उपयुक्त साबित होगी।" +
				"\n" +
				"\n" +
				"संस्थाद्वारा इन सभी योजनाओं के प्रत्यक्ष क्रियान्वयन एवं समन्वयन हेतु भारतवर्ष के सभी गाँवो, शहरों तक शाखाये " +
				"बनायी जा रही है, इन शाखाओं के माध्यम से समाज के सभी लोगों को इन योजनाओं का लाभ पहुँचाने का कार्य किया जायेगा।" +
				"\n" +
				"\n" +
				"इस तरह हर उपलब्ध संसाधनों के सहाय से योजनाओं का प्रचार-प्रसार एवं प्रत्यक्ष लाभ पहुँचाने तक के सभी कार्य ऑल इंडिया जैन मायनोरीटी फेडरेशन (AIJMF) " +
				"की शाखाओं के नेटवर्क के माध्यम से किया जायेगा।\n" +
				"\n" +
				"समस्त जैन समाज को यह सभी लाभ आसानी से मिल सके इसके लिए AIJMF की सामान्य सदस्यतः पुर्णतः " +
				"निःशुल्क है। सभी सदस्यों को अल्पसंख्याक फेडरेशन का प्रमाणपत्र भी मिलेगा।" +
				"\n" +
				"\n" +
				"आईये, इस संगठन को मजबुत बनाये, जैन समाज को सक्षम बनाये। अपने क्षेत्र में AIJMF की शाखा का गठन करे।" +
				"\n" +
				"\n" +
				"अमित वर्मा\n" +
				"राष्ट्रीय अध्यक्ष - AIJMF";
		// The text is set once and never updated, so editing the body only requires changing the
		// literal above.
		txt_about.setText(info);
	}
}
