package com.jaldarix.cpa;

import com.jaldarix.cpa.j.StringResolver;

class MarkDoneTask implements Runnable {
	final CpaPanel owner;
	
	MarkDoneTask(CpaPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.info.installed = true;
		owner.listener.showMessage(StringResolver.resolve(46));
	}
}
