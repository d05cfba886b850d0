package com.jaldarix.cpa;

import com.jaldarix.cpa.b.Offer;
import com.jaldarix.cpa.b.OfferInfo;
import com.jaldarix.cpa.j.CpaUtils;

import java.util.ArrayList;
import java.util.List;

class ItemListBuilder implements Runnable {
	final CpaPanel owner;
	final OfferInfo[] items;
	
	ItemListBuilder(CpaPanel owner,OfferInfo[] items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public void run() {
		List<Offer> offers = new ArrayList<Offer>();
		Offer offer;
		
		if(owner.idBuilder.length()>0) {
			owner.idBuilder.delete(0, owner.idBuilder.length());
		}
		owner.idBuilder.append(owner.info.id).append(",");
	
		if (items != null) {
			for(OfferInfo i : items) {
				offer = CpaUtils.toOffer(i);
				offers.add(offer);
				owner.idBuilder.append(offer.id).append(",");
			}
		}
		
		if(owner.listener != null) {
			owner.listener.onItemsLoaded(offers);
		}
	}
}
