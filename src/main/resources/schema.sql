CREATE TABLE IF NOT EXISTS out_anasugar_notice (
    id INT AUTO_INCREMENT PRIMARY KEY,
    tel VARCHAR(32),
    type VARCHAR(32),
    content VARCHAR(2000),
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS out_commission_record (
    id INT AUTO_INCREMENT PRIMARY KEY,
    tenant_id INT,
    patient_id INT,
    commission_img VARCHAR(500),
    patient_card_img VARCHAR(500),
    principal_card_img VARCHAR(500),
    patient_sign VARCHAR(500),
    principal_sign VARCHAR(500),
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS out_etube_patient_info (
    id INT AUTO_INCREMENT PRIMARY KEY,
    user_id INT,
    patient_id INT,
    tenant_id INT
);

CREATE TABLE IF NOT EXISTS out_patient_record (
    id INT AUTO_INCREMENT PRIMARY KEY,
    patient_id INT,
    diagnosis VARCHAR(500),
    treatment VARCHAR(500)
);

CREATE TABLE IF NOT EXISTS out_drug_dispense (
    id INT AUTO_INCREMENT PRIMARY KEY,
    patient_id INT,
    drug_no VARCHAR(64),
    drug_name VARCHAR(200),
    dispense_date_time DATETIME,
    medication_days INT,
    follow_up_date DATE
);

CREATE TABLE IF NOT EXISTS out_follow_up_tasks (
    id INT AUTO_INCREMENT PRIMARY KEY,
    patient_id INT
);

CREATE TABLE IF NOT EXISTS out_follow_up_task_drug (
    id INT AUTO_INCREMENT PRIMARY KEY,
    task_id INT,
    drug_no VARCHAR(64),
    drug_name VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS patient (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS out_etube_studio_patient (
    id INT AUTO_INCREMENT PRIMARY KEY,
    studio_id INT,
    patient_id INT
);

CREATE TABLE IF NOT EXISTS out_etube_studio_patient_tag (
    id INT AUTO_INCREMENT PRIMARY KEY,
    patient_id INT,
    tag_name VARCHAR(100),
    del_flag CHAR(1) NOT NULL DEFAULT '0',
    create_user_id INT,
    create_time DATETIME,
    del_user_id INT,
    del_time DATETIME
);
