#!/usr/bin/env bash
# 本地 MariaDB（代替生产的 MySQL）：缺少时从 Debian 软件源安装，启动，并建好 application.yml 所用的库和用户。可重复执行。
set -euo pipefail
export PATH="$PATH:/usr/sbin:/sbin"

if [ ! -x /usr/sbin/mariadbd ]; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi

if ! mariadb-admin ping >/dev/null 2>&1; then
    service mariadb start
fi

mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS ixnomex DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'ixnomex'@'localhost' IDENTIFIED BY 'ixnomex';
CREATE USER IF NOT EXISTS 'ixnomex'@'127.0.0.1' IDENTIFIED BY 'ixnomex';
GRANT ALL PRIVILEGES ON ixnomex.* TO 'ixnomex'@'localhost';
GRANT ALL PRIVILEGES ON ixnomex.* TO 'ixnomex'@'127.0.0.1';
-- 与连接串的 serverTimezone=Asia/Shanghai 一致，now() 写入北京时间
SET GLOBAL time_zone = '+08:00';
SQL
echo "MariaDB ready: database ixnomex, user ixnomex"
