package com.jaldarix.cpa;

public interface CpaComponent {
	
}
