package com.jaldarix.cpa;

import android.view.View;
import android.widget.Toast;

import com.jaldarix.cpa.d.Reporter;
import com.jaldarix.cpa.j.CpaUtils;
import com.jaldarix.cpa.j.DownloadActions;
import com.jaldarix.cpa.j.FileUtils;
import com.jaldarix.cpa.j.StringResolver;

import java.io.File;

class PanelClickListener implements View.OnClickListener {
	final CpaPanel owner;
	
	PanelClickListener(CpaPanel owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		File apk;
		switch ((Integer) v.getTag()) {
		case 1:
			owner.dismiss();
			if (owner.info.installed) {
				CpaUtils.launchApp(owner.context, owner.info.id);
			} else if (owner.info.downloaded) {
				apk = FileUtils.getFile(owner.context, owner.info);
				CpaUtils.install(owner.context, apk.getAbsolutePath(),owner.info.id);
			} else {
				owner.listener.showMessage(StringResolver.resolve(48));
				CpaUtils.recordClick(owner.context, owner.info);
				if (owner.info.type == 1) {
					owner.info.status = 2;
					DownloadActions
							.startDownload(owner.context, owner.info);
					new Reporter().report(owner.context, 1);
				} else if (owner.info.type == 2) {
					owner.info.status = 2;
					DownloadActions.startInstall(owner.context, owner.info);
					new Reporter().report(owner.context, 2);
				} else if (owner.info.type == 3) {
					owner.info.status = 2;
					DownloadActions.startOpen(owner.context, owner.info);
					new Reporter().report(owner.context, 3);
				}
			}
			break;
		case 3:
			String message = StringResolver.resolve(55) + owner.info.title
					+ StringResolver.resolve(56) + owner.info.link;
			owner.context.startActivity(owner.buildIntent(message));
			break;
		case 2:
			Toast.makeText(owner.context,
					StringResolver.resolve(53) + owner.info.title
					+ StringResolver.resolve(54), Toast.LENGTH_SHORT).show();
			break;
		case 4:
			owner.download(owner.idBuilder.toString());
			break;
		}
	}
}
