/*
 * Base class holding the audit fields and active flag shared by entities; each field has a getter
 * and setter, and all five take part in equals and hashCode.
 */
package com.dortavik.trips.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;
import org.joda.time.DateTime;

@Getter
@EqualsAndHashCode
@ToString
@Slf4j
public abstract class AbstractEntity {
  @Setter
  DateTime createdAt;
  @Setter
  DateTime lastUpdatedAt;
  @Setter
  String createdById;
  @Setter
  String lastUpdatedById;
  @Setter
  Boolean isActive;
}
