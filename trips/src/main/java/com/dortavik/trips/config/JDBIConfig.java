/*
 * Builds one Jdbi instance on a Hikari pool to MySQL, configured from trips.db.master.*
 * properties. It exposes the three DAOs as on-demand SQL objects that share that pool. Registering
 * DTAFactory lets their methods take DateTime arguments.
 */
package com.dortavik.trips.config;

import com.dortavik.trips.dao.TripDao;
import com.dortavik.trips.dao.TripEventDao;
import com.dortavik.trips.dao.TripTrackingDao;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import io.micrometer.core.instrument.MeterRegistry;

import java.util.concurrent.TimeUnit;

import org.jdbi.v3.core.Jdbi;
import org.jdbi.v3.sqlobject.SqlObjectPlugin;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

@Configuration
public class JDBIConfig {
  private static final Logger log = LoggerFactory.getLogger(JDBIConfig.class);

  @Bean
  public Jdbi jdbi(Environment environment, MeterRegistry meterRegistry) {
    // These values are logged before any parsing, so they appear in the log even when a parse
    // below fails.
    log.info(environment.getProperty("trips.db.master.url"));
    log.info(environment.getProperty("trips.db.master.idleConnectionTestPeriodInSeconds"));
    HikariConfig config = new HikariConfig();
    config.setAutoCommit(true);
    config.setDriverClassName("com.mysql.cj.jdbc.Driver");
    config.setJdbcUrl(environment.getProperty("trips.db.master.url"));
    config.setUsername(environment.getProperty("trips.db.master.user"));
    config.setPassword(environment.getProperty("trips.db.master.password"));

    // The property is in seconds and Hikari takes milliseconds, so 60 becomes 60000. Numeric
    // properties here are parsed directly; a missing or non-numeric value throws
    // NumberFormatException and startup fails.
    config.setIdleTimeout(TimeUnit.SECONDS.toMillis(Long.parseLong(environment.getProperty("trips.db.master.idleConnectionTestPeriodInSeconds"))));
    config.setMaximumPoolSize(Integer.parseInt(environment.getProperty("trips.db.master.maxConnectionsPerPartition")));
    config.setMinimumIdle(Integer.parseInt(environment.getProperty("trips.db.master.minConnectionsPerPartition")));
    // Passed on without unit conversion, so this property must already be in milliseconds.
    config.setLeakDetectionThreshold(Long.parseLong(environment.getProperty("trips.db.master.leakDetectionThreshold")));
    // These six settings go to the MySQL driver unchanged as connection properties, such as
    // prepared-statement caching.
    config.addDataSourceProperty("useLocalSessionState", environment.getProperty("trips.db.master.useLocalSessionState"));
    config.addDataSourceProperty("cachePrepStmts", environment.getProperty("trips.db.master.cachePrepStmts"));
    config.addDataSourceProperty("useServerPrepStmts", environment.getProperty("trips.db.master.useServerPrepStmts"));
    config.addDataSourceProperty("prepStmtCacheSize", environment.getProperty("trips.db.master.prepStmtCacheSize"));
    config.addDataSourceProperty("prepStmtCacheSqlLimit", environment.getProperty("trips.db.master.prepStmtCacheSqlLimit"));
    config.addDataSourceProperty("useUsageAdvisor", environment.getProperty("trips.db.master.useUsageAdvisor"));
    // Publishes pool metrics to the application's Micrometer registry.
    config.setMetricRegistry(meterRegistry);
    HikariDataSource hikariDataSource = new HikariDataSource(config);
    Jdbi jdbi = Jdbi.create(hikariDataSource);
    // The plugin is what lets onDemand below implement the DAO interfaces.
    jdbi.installPlugin(new SqlObjectPlugin());
    jdbi.registerArgument(new DTAFactory());
    return jdbi;
  }

  @Bean
  public TripDao tripDao(Jdbi jdbi){
    // onDemand returns a proxy that opens a handle for each call and closes it afterwards, so the
    // bean holds no open connection.
    return jdbi.onDemand(TripDao.class);
  }

  @Bean
  public TripTrackingDao tripTrackingDao(Jdbi jdbi){
    return jdbi.onDemand(TripTrackingDao.class);
  }

  @Bean
  public TripEventDao tripEventDao(Jdbi jdbi){
    return jdbi.onDemand(TripEventDao.class);
  }

}
