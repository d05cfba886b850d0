package com.jaldarix.aesop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jaldarix.adapter.SpecialAdapter;
import com.jaldarix.aesop.lib.R;
import com.jaldarix.bean.Item;
import com.jaldarix.bean.Special;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Lists the specials; a tapped special shows its fables in the same list, and a tapped fable opens
 * the player.
 */
public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView lv;
	private final ArrayList<Special> specials = new ArrayList<Special>();
	/** The special whose fables show, or null while the specials show. */
	private Special special;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		lv = (ListView) findViewById(R.id.lv);
		lv.setOnItemClickListener(this);
		initData();
		showSpecials();
	}

	private void initData() {
		// The "\A" delimiter makes next() return the whole asset as one token.
		try (Scanner scanner = new Scanner(getAssets().open("specials.json"), "UTF-8")) {
			JSONArray array = new JSONArray(scanner.useDelimiter("\\A").next());
			for (int i = 0; i < array.length(); i++) {
				JSONObject sp = array.getJSONObject(i);
				JSONArray fables = sp.getJSONArray("items");
				ArrayList<Item> items = new ArrayList<Item>();
				for (int j = 0; j < fables.length(); j++) {
					JSONObject fable = fables.getJSONObject(j);
					items.add(new Item(fable.getString("name"), fable.getString("url")));
				}
				// A special is added only after all its fables parse, so a bad fable drops that
				// special and, because the loop stops, every later one.
				specials.add(new Special(sp.getString("name"), sp.getString("img"),
						sp.getString("remark"), items));
			}
		} catch (IOException | JSONException e) {
			// The list keeps whatever parsed before the error, possibly nothing, and the screen
			// still opens with it.
			e.printStackTrace();
		}
	}

	private void showSpecials() {
		special = null;
		lv.setAdapter(new SpecialAdapter(this, specials));
	}

	private void showItems(Special sp) {
		special = sp;
		ArrayList<String> names = new ArrayList<String>();
		for (Item item : sp.getItems()) {
			names.add(item.getName());
		}
		lv.setAdapter(new ArrayAdapter<String>(this, R.layout.item_item, R.id.item_name, names));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// While special is null the position indexes specials; otherwise it indexes the fables, in
		// the same order as the names shown.
		if (special == null) {
			showItems(specials.get(position));
		} else {
			Intent intent = new Intent(this, PlayActivity.class);
			// The whole fable list goes with the tapped position so the player can step to the
			// next and previous ones.
			intent.putExtra("data", special.getItems());
			intent.putExtra("position", position);
			startActivity(intent);
		}
	}

	@Override
	public void onBackPressed() {
		// Back from the fables returns to the specials instead of leaving the screen.
		if (special != null) {
			showSpecials();
		} else {
			super.onBackPressed();
		}
	}
}
