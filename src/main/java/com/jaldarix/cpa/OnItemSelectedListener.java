package com.jaldarix.cpa;

import com.jaldarix.cpa.b.Offer;

public interface OnItemSelectedListener {
	void onItemSelected(Offer offer);
}
