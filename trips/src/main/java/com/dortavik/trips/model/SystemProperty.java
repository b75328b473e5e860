/*
 * Serializable name and value pair with a session flag that starts at 0, plus the inherited audit
 * fields.
 */
package com.dortavik.trips.model;

import java.io.Serializable;

public class SystemProperty extends AbstractEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;

  private String variableName;
  private String variableValue;
  private int isSessionProperty = 0;
  
}
