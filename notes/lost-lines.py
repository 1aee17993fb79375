#!/usr/bin/env python3
"""Per file: how many of its first-commit (non-blank, stripped) lines are no longer in it.
Usage: lost-lines.py [N] [PART]   (PART e.g. P3: only files of that part in /work/shared/parts.tsv)"""
import subprocess,collections,os,sys
os.chdir('/work/main')
first='5805f3d'
files=subprocess.run(['git','ls-tree','-r','--name-only',first],capture_output=True,text=True).stdout.split()
part=sys.argv[2] if len(sys.argv)>2 else None
if part:
    own={'src/main/java/'+l.split('\t')[0] for l in open('/work/shared/parts.tsv') if l.split('\t')[1:2] and l.split('\t')[1].startswith(part)}
    files=[f for f in files if f in own]
rows=[]
for f in files:
    old=subprocess.run(['git','show',f'{first}:{f}'],capture_output=True).stdout.decode('utf-8','replace')
    oc=collections.Counter(l.strip() for l in old.splitlines() if l.strip())
    try: new=open(f,encoding='utf-8',errors='replace').read()
    except FileNotFoundError: new=''
    nc=collections.Counter(l.strip() for l in new.splitlines() if l.strip())
    lost=sum((oc-nc).values())
    if lost: rows.append((lost,sum(oc.values()),f))
rows.sort(reverse=True)
print('total lost', sum(r[0] for r in rows))
for r in rows[:int(sys.argv[1]) if len(sys.argv)>1 else 40]: print(*r)
