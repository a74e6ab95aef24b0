CREATE TABLE IF NOT EXISTS sys_config (
    config_id    BIGINT       NOT NULL AUTO_INCREMENT,
    config_name  VARCHAR(100) DEFAULT '',
    config_key   VARCHAR(100) DEFAULT '',
    config_value VARCHAR(500) DEFAULT '',
    config_type  CHAR(1)      DEFAULT 'N',
    create_time  DATETIME,
    update_time  DATETIME,
    PRIMARY KEY (config_id)
);
